/*
 * Runs Write.main, which writes library.map to the working directory. It then deserialises the
 * table to check that the three query actions are registered and SolarisDetect is not. It also
 * checks two description texts and the fallback that SidQueriesRes returns for an unknown key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionTable;

import org.junit.Test;

public class WriteTest
{
	@Test
	public void writesTheThreeActionsToLibraryMap() throws Exception
	{
		// Overwrites any library.map already in the working directory.
		Write.main(new String[0]);

		ObjectInputStream ois = new ObjectInputStream(new FileInputStream("library.map"));
		OiilActionTable table = (OiilActionTable)ois.readObject();
		ois.close();
		assertNotNull(table.getActionInfo("LocateSid"));
		assertNotNull(table.getActionInfo("getAllOracleHomes"));
		assertNotNull(table.getActionInfo("AvailableSID"));
		assertNull(table.getActionInfo("SolarisDetect"));
	}

	@Test
	public void descriptionsAndMissingKeys()
	{
		assertEquals("Finds the database SIDs on this machine and the Oracle home of each.",
			     new LocateSid().getDescription(new Vector()));
		assertEquals("Lists the Oracle homes on this machine, each with its SID.",
			     new getAllOracleHomes().getDescription(new Vector()));
		// A missing key yields this text in place of an exception.
		assertEquals("No translation found for NoSuchKey", SidQueriesRes.getString("NoSuchKey"));
	}
}
