/*
 * Stand-in for the installer framework (not to be had here): a failed query, with the name and
 * description that the installer shows.
 */
package oracle.sysman.oii.oiil;

public class OiilQueryException extends Exception
{
	private String name;
	private String description;

	public OiilQueryException(String name, String description)
	{
		super(name + ": " + description);
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}
}
