/*
 * Exercises ExternalResourceManager.registeFromByteArray against a temporary repository. An
 * anonymous subclass points getRepositoryPath at the test folder, and a new root category is
 * written into the private rootCategory field by reflection. The registrations then show three
 * things. Identical bytes return the same handle whatever the policy. New bytes under a taken name
 * leave the file alone under REUSE. Under REPLACE they overwrite it in place, keeping one
 * descriptor.
 */
package org.d2002.mytrain.core.manager.model.externalresourcecontainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceRootCategory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileResourceHandleTest {

	@TempDir
	Path repository;

	/** Same content is stored once; another content under a taken name follows the policy. */
	@Test
	void collisionsFollowTheRegistrationPolicy() throws Exception {
		ExternalResourceManager manager = new ExternalResourceManager() {
			@Override
			public File getRepositoryPath() {
				return repository.toFile();
			}
		};
		ExternalResourceRootCategory root = MyTrainFactory.eINSTANCE.createExternalResourceRootCategory();
		root.setName("");
		Field rootField = ExternalResourceManager.class.getDeclaredField("rootCategory");
		rootField.setAccessible(true);
		rootField.set(manager, root);
		RegistrationPolicy reuse = new RegistrationPolicy(ERegistrationPolicy.REUSE);
		RegistrationPolicy replace = new RegistrationPolicy(ERegistrationPolicy.REPLACE);

		FileResourceHandle first = manager.registeFromByteArray(bytes("notice v1"), "notice.txt", "docs", null, reuse);
		// The identical content yields the first handle even under REPLACE.
		assertSame(first, manager.registeFromByteArray(bytes("notice v1"), "notice.txt", "docs", null, replace));
		// REUSE with changed bytes keeps the existing handle, and the file still holds the old
		// text afterwards.
		assertSame(first, manager.registeFromByteArray(bytes("notice v2"), "notice.txt", "docs", null, reuse));
		assertEquals("notice v1", Files.readString(first.getServerSideFile().toPath()));

		// The static counter is reset just before the REPLACE call, so exactly one overwrite can
		// be counted.
		FileResourceHandle.existingFileReplacementCount = 0;
		assertSame(first, manager.registeFromByteArray(bytes("notice v2"), "notice.txt", "docs", null, replace));
		// The file sits at docs/notice.txt under the repository: the category becomes a folder and
		// the given name is kept.
		assertEquals("notice v2", Files.readString(repository.resolve("docs/notice.txt")));
		assertEquals(1, FileResourceHandle.existingFileReplacementCount);
		// After the replacement, the same handle is found by the signature of the new content.
		assertSame(first, manager.getExternalResourceHandleBySignature(FileResourceHandle.computeSignature(bytes("notice v2"))));
		// The docs category still holds one descriptor, so replacing updated the existing entry
		// instead of adding another.
		assertEquals(1, root.getSubCategories().get(0).getDescriptors().size());
	}

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
