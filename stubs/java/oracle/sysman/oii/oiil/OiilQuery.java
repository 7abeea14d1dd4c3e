/*
 * Stand-in for the installer framework (not to be had here): the query interface that the
 * installer calls with the input elements of an action.
 */
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery
{
	public Object
	performQuery(Vector vector) throws OiilQueryException;
}
