/*
 * Stand-in for the installer framework (not to be had here): the action table of a query library,
 * which Write serialises to library.map and the installer reads back.
 */
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.sysman.oii.oiii.OiiiLibraryID;

public class OiilActionTable implements Serializable
{
	OiiiLibraryID libraryID;
	boolean flag;
	Hashtable actions = new Hashtable();

	public OiilActionTable(OiiiLibraryID libraryID, boolean flag)
	{
		this.libraryID = libraryID;
		this.flag = flag;
	}

	public OiilActionInfo
	createNewActionInfo(String name, Class returnType, String descriptionKey)
	{
		return new OiilActionInfo(name, returnType, descriptionKey);
	}

	public void
	setPlatSpecificActionName(OiilActionInfo info, String name, int platform, String[] dlls,
				  String[] nativeClasses)
	{
		info.platSpecificNames.addElement(new Object[] {platform, name, dlls, nativeClasses});
	}

	public void
	addException(OiilActionInfo info, String nameKey, String descriptionKey)
	{
		info.exceptions.addElement(new String[] {nameKey, descriptionKey});
	}

	public void
	addArgument(OiilActionInfo info, String name, Class type, String nameKey,
		    String descriptionKey)
	{
		info.arguments.addElement(new Object[] {name, type, nameKey, descriptionKey});
	}

	public void
	addActionInfoToTable(OiilActionInfo info)
	{
		actions.put(info.name, info);
	}

	/**
	 * The action of that name, or null when the table has none.
	 */
	public OiilActionInfo
	getActionInfo(String name)
	{
		return (OiilActionInfo)actions.get(name);
	}
}
