/*
 * Checks that the decoder's derived features (address, acceleration, user ID, speed-table flag)
 * are held only in its CV list. The first test sets them, saves the decoder to XMI in a temporary
 * directory and reloads it into a fresh resource set. The second shows that a raw CV write is
 * reported as an address change. The third replaces the CV list and checks that the setters then
 * write to the new CV objects.
 */
package org.d2002.mytrain.cube.dcc.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.CommandStationNMRA;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The decoder's derived features live in its CVs: setting them marks the CVs MODIFIED, only the CVs
 * are saved, and a reloaded decoder derives the same values with the saved CV statuses.
 */
class DecoderModelTest {
	/**
	 * JUnit creates this directory for each test and deletes it afterwards, so the XMI file never
	 * outlives the run.
	 */
	@TempDir
	File dir;

	@Test
	void derivedFeaturesGoThroughCVsAndSurviveXmi() throws Exception {
		DecoderImpl decoder = (DecoderImpl) Cube_dccFactory.eINSTANCE.createDecoder();
		// A fresh decoder reports address "3" before any CV has been written.
		assertEquals("3", decoder.getAddress());
		decoder.setAddress("1000L");
		decoder.setAcceleration(300);
		decoder.setUserID(0x1234);
		decoder.setSpeedTableEnabled(true);
		// The expected values follow from the setters above: acceleration 300 is stored as 44 in
		// CV 3, the high byte 0x12 of user ID 0x1234 lands in CV 105, and the long address
		// together with the speed table leaves 0x30 in CV 29.
		assertEquals(44, decoder.getCV(3).getValue());
		assertEquals(0x12, decoder.getCV(105).getValue());
		assertEquals(0x30, decoder.getCV(29).getValue());
		assertEquals(ConfigurationVariableStatus.MODIFIED, decoder.getCV(3).getStatus());
		// setSpeedTableEnabled was the last setter and it writes CV 29, so CV 29 is the last
		// modified one; CV 8 was never touched and stays NOT_READ.
		assertEquals(29, decoder.getLastModifiedCV());
		assertEquals(ConfigurationVariableStatus.NOT_READ, decoder.getCV(8).getStatus());
		// The read/write error is set only on the live decoder, so the reload can show that it was
		// not persisted.
		decoder.getCV(3).setRWException("timeout");

		// Links the decoder to a programming station so the reload can show that this link is not
		// saved either.
		CommandStationNMRA station = NmraFactory.eINSTANCE.createCommandStationNMRA();
		station.setDecoderOnProgrammingTrack(decoder);
		assertSame(station, decoder.getProgrammingCommandStation());

		ResourceSet rs = new ResourceSetImpl();
		// Each resource set registers the xmi factory itself, so the .xmi file is written and read
		// as XMI whatever the global registrations are.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		Resource saved = rs.createResource(URI.createFileURI(new File(dir, "decoder.xmi").getPath()));
		saved.getContents().add(decoder);
		saved.save(null);

		// A second, independent resource set forces a real load from disk instead of returning the
		// cached resource.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		DecoderImpl loaded = (DecoderImpl) rs2.getResource(saved.getURI(), true).getContents().get(0);
		assertEquals("1000L", loaded.getAddress());
		// The reloaded acceleration reads back the stored CV value 44, not the 300 that was set.
		assertEquals(44, loaded.getAcceleration());
		assertEquals(0x1234, loaded.getUserID());
		assertTrue(loaded.isSpeedTableEnabled());
		// The DC flag was never set and reads false after the reload.
		assertFalse(loaded.isDcEnabled());
		assertEquals(decoder.getCV().size(), loaded.getCV().size());
		// CV statuses are saved with the CVs: MODIFIED on CV 3 and NOT_READ on CV 8 both survive.
		assertEquals(ConfigurationVariableStatus.MODIFIED, loaded.getCV(3).getStatus());
		assertEquals(ConfigurationVariableStatus.NOT_READ, loaded.getCV(8).getStatus());
		assertNull(loaded.getCV(3).getRWException());
		assertNull(loaded.getProgrammingCommandStation());
	}

	@Test
	void cvChangeIsNotifiedAsDerivedFeatureChange() {
		DecoderImpl decoder = (DecoderImpl) Cube_dccFactory.eINSTANCE.createDecoder();
		// Reads the address once before the adapter is attached, so only notifications caused by
		// the CV write below are collected.
		decoder.getAddress();
		List<Notification> received = new ArrayList<>();
		decoder.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				received.add(msg);
			}
		});
		// Writing raw CV 1 must be reported as a change of the derived address feature, from "3"
		// to "5"; orElseThrow fails the test if no such notification arrives.
		decoder.getCV(1).setValue(5);
		Notification address = received.stream().filter(n -> n.getFeature() == Cube_dccPackage.Literals.DECODER__ADDRESS).findFirst().orElseThrow();
		assertEquals("3", address.getOldValue());
		assertEquals("5", address.getNewValue());
	}

	@Test
	void derivedFeaturesWriteTheCVsNowInTheModel() {
		DecoderImpl decoder = (DecoderImpl) Cube_dccFactory.eINSTANCE.createDecoder();
		// Setting acceleration first makes the decoder write into its current CV list before that
		// list is replaced.
		decoder.setAcceleration(100);
		ConfigurationVariable cv3 = Cube_dccFactory.eINSTANCE.createConfigurationVariable();
		cv3.setNumber(3);
		// Replaces the whole CV list reflectively with one standalone CV 3.
		decoder.eSet(Cube_dccPackage.Literals.DECODER__CV, List.of(cv3));
		decoder.setAcceleration(300);
		// The second setter must write into the replacing cv3 object; a reference held to the
		// earlier CV list would fail here.
		assertEquals(44, cv3.getValue());
	}
}
