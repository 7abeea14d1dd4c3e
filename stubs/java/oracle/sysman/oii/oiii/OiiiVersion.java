/*
 * Stand-in for the installer framework (not to be had here): a version string.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;

public class OiiiVersion implements Serializable
{
	String version;

	public OiiiVersion(String version)
	{
		this.version = version;
	}
}
