package com.jalrarel;

/**
 * Port access by 32-bit address with 16-bit data in both directions.
 */
public final class ParPort 
{
	public void outport(int addr , short data)
	{
	}

	public short inport( int addr)
	{
		return 0;
	}
}
