/*
 * Stand-in for the installer framework (not to be had here): one action of a library's action
 * table, holding what the table was told of it.
 */
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Vector;

public class OiilActionInfo implements Serializable
{
	String name;
	Class returnType;
	String descriptionKey;
	int[] platforms;
	/** Each entry: platform number, action name, DLL names, native class names. */
	Vector platSpecificNames = new Vector();
	/** Each entry: name key, description key. */
	Vector exceptions = new Vector();
	/** Each entry: argument name, type, name key, description key. */
	Vector arguments = new Vector();

	OiilActionInfo(String name, Class returnType, String descriptionKey)
	{
		this.name = name;
		this.returnType = returnType;
		this.descriptionKey = descriptionKey;
	}

	public void
	setPlatforms(int[] platforms)
	{
		this.platforms = platforms;
	}
}
