// Stand-in for the device's port hardware, which is not here: each port holds the value last written to it.
package com.jalrarel;

import java.util.Hashtable;

/**
 * Port access by 32-bit address with 16-bit data in both directions.
 */
public final class ParPort 
{
	private static final Hashtable ports = new Hashtable();

	public void outport(int addr , short data)
	{
		ports.put(new Integer(addr), new Short(data));
	}

	public short inport( int addr)
	{
		Short data = (Short) ports.get(new Integer(addr));
		if(data == null)
			return 0;
		return data.shortValue();
	}
}
