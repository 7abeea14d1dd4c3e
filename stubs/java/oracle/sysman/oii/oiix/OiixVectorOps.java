/*
 * Stand-in for the installer framework (not to be had here): lookup in a Vector of input elements.
 */
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps
{
	/**
	 * Index of the input element named name, or -1 when none is.
	 */
	public static int
	vectIndexOf(Vector vector, String name)
	{
		for(int i = 0; i < vector.size(); i++)
			if(((OiilActionInputElement)vector.elementAt(i)).getName().equals(name))
				return i;
		return -1;
	}
}
