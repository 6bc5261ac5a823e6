/*
 * Checks PlatformDatabase lookups: a display name to a platform ID, an older ID to the current
 * one, and the family, name, FTP directory and system file tied to an ID.
 */
package dorladex.dorladex;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlatformDatabaseTest
{
	@Test
	public void namesAndOldIDsLeadToThePlatformAndItsFiles()
	{
		// A name in other letter case, or with extra words around it, still maps to an ID.
		assertEquals("5z", PlatformDatabase.getIDFromName("Vendorco NET32 box"));
		assertEquals("5y", PlatformDatabase.getIDFromName("ml160"));
		assertEquals("5z", PlatformDatabase.getIDFromName("a VENDORCO printer"));
		assertNull(PlatformDatabase.getIDFromName("other"));
		String id = PlatformDatabase.translateID("1a");
		assertEquals("5y", id);
		// A current ID has no newer form, so translating it gives null.
		assertNull(PlatformDatabase.translateID("5y"));
		assertEquals("MicroLaser", PlatformDatabase.getFamilyFromID(id));
		assertEquals("VENDORCO printer", PlatformDatabase.getNameFromID(id));
		assertEquals("ezwebcon", PlatformDatabase.getFtpDirectoryNameFromPlatform(id));
		assertEquals("NET16.SYS", PlatformDatabase.getSysFileNameFromPlatform(id));
		assertEquals("NET32.SYS", PlatformDatabase.getSysFileNameFromPlatform("5z"));
		// An unknown ID gives null and not an exception.
		assertNull(PlatformDatabase.getFamilyFromID("9x"));
	}
}
