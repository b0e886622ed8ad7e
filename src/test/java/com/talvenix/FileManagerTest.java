/*
 * Checks FileManager's static helpers in a temporary folder: the existence test, a byte-exact copy
 * and its delete, and that saveZipFile throws FileNotFoundException when the destination folder
 * does not exist.
 */
package com.talvenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aCopyHoldsTheSameBytesAndCanBeDeleted() throws Exception {
		// 10000 bytes cycling through every byte value catch a copy that truncates, pads or alters
		// data.
		byte[] data = new byte[10000];
		for (int i = 0; i < data.length; i++) data[i] = (byte) i;
		File source = folder.newFile("statusOM");
		Files.write(source.toPath(), data);
		String copy = new File(folder.getRoot(), "savedata.txt").getPath();

		// Checking absence first shows that the later true comes from the copy itself.
		assertFalse(FileManager.IsFileExist(copy));
		FileManager.copyFile(source.getPath(), copy);
		assertTrue(FileManager.IsFileExist(copy));
		assertArrayEquals(data, Files.readAllBytes(new File(copy).toPath()));
		FileManager.delFile(copy);
		assertFalse(FileManager.IsFileExist(copy));
	}

	@Test
	public void aZipThatCannotBeMadeIsReported() throws Exception {
		File source = folder.newFile("dump.xml");
		// The source exists; only the missing destination folder makes the zip impossible.
		assertThrows(FileNotFoundException.class, () -> FileManager.saveZipFile(source.getPath(), "/no-such-folder/bk.zip"));
	}
}
