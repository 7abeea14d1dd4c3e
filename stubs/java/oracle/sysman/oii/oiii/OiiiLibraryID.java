/*
 * Stand-in for the installer framework (not to be had here): the identity of a query library.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

public class OiiiLibraryID implements Serializable
{
	String name;
	OiiiVersion callerVersion;
	Vector platforms;
	OiiiVersion calleeVersion;

	public OiiiLibraryID(String name, OiiiVersion callerVersion, Vector platforms,
			     OiiiVersion calleeVersion)
	{
		this.name = name;
		this.callerVersion = callerVersion;
		this.platforms = platforms;
		this.calleeVersion = calleeVersion;
	}
}
