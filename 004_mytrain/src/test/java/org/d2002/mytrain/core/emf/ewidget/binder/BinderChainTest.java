/*
 * Exercises the binders behind EButtonBoolean and ECombo widgets, each created on a shell of a
 * display that RapUISession opens with a fresh temporary directory before every test and closes
 * after it. Each test binds a widget to an Ecore object, then either changes the model and reads
 * the widget or changes the widget and reads the model. The cases are a single feature, a chain of
 * two features through a reference that gets a new target, a rebinding done from a worker thread,
 * and a null value shown by a combo with a fixed item list.
 */
package org.d2002.mytrain.core.emf.ewidget.binder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.d2002.mytrain.core.emf.ewidget.EButtonBoolean;
import org.d2002.mytrain.core.emf.ewidget.ECombo;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.core.model.MyTrain.PreferenceProperty;
import org.d2002.mytrain.core.model.MyTrain.PreferencePropertyType;
import org.d2002.mytrain.core.rwt.RapUISession;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The binder chain through the bound check box (EButtonBoolean) on a display of a RAP UI session.
 */
class BinderChainTest {

	@TempDir
	Path tmp;
	private Display display;
	private Shell shell;

	@BeforeEach
	void openDisplay() {
		display = RapUISession.open(tmp);
		shell = new Shell(display);
	}

	@AfterEach
	void closeDisplay() {
		RapUISession.close(display);
	}

	/** The model's value reaches the check box; ticking it writes the model. */
	@Test
	void checkBoxFollowsTheModelAndWritesItBack() {
		EClass loco = EcoreFactory.eINSTANCE.createEClass();
		// The bound feature is EClass.abstract, so the check box mirrors loco.isAbstract().
		EButtonBoolean check = new EButtonBoolean(shell, SWT.CHECK, EcorePackage.Literals.ECLASS__ABSTRACT);
		check.getBinder().setModel(loco);
		// A new EClass is not abstract, so the first read is false. Setting it to true must reach
		// the check box through model notification alone, with no further call on the widget.
		assertFalse(check.getSelection());
		loco.setAbstract(true);
		assertTrue(check.getSelection());

		// In SWT, setSelection does not fire a Selection event, so the event is sent by hand; that
		// event is what makes the binder write false back to the model.
		check.setSelection(false);
		check.notifyListeners(SWT.Selection, new Event());
		assertFalse(loco.isAbstract());
	}

	/** Through a reference: the check box follows the reference's new target, not the old one. */
	@Test
	void chainFollowsTheNewTargetOfAReference() {
		EReference wagons = EcoreFactory.eINSTANCE.createEReference();
		EReference train = EcoreFactory.eINSTANCE.createEReference();
		EReference engine = EcoreFactory.eINSTANCE.createEReference();
		// The chain is eOpposite then containment: the check box shows the containment flag of
		// whatever reference engine's opposite is at that moment.
		engine.setEOpposite(wagons);
		EButtonBoolean check = new EButtonBoolean(shell, SWT.CHECK);
		check.getBinder().setEStructuralFeatures(EcorePackage.Literals.EREFERENCE__EOPPOSITE, EcorePackage.Literals.EREFERENCE__CONTAINMENT);
		check.getBinder().setModel(engine);

		// Once engine points at train, wagons must no longer be followed. Its containment becoming
		// true leaves the box unchecked, while the same change on train checks it.
		engine.setEOpposite(train);
		wagons.setContainment(true);
		assertFalse(check.getSelection());
		train.setContainment(true);
		assertTrue(check.getSelection());
	}

	/** Bound to another object from a worker thread, the combo leaves that object's value as it is. */
	@Test
	void comboReboundFromAnotherThreadKeepsTheNewObjectsValue() throws Exception {
		PreferenceProperty first = MyTrainFactory.eINSTANCE.createPreferenceProperty();
		first.setType(PreferencePropertyType.STRING);
		PreferenceProperty second = MyTrainFactory.eINSTANCE.createPreferenceProperty();
		second.setType(PreferencePropertyType.INT);
		ECombo combo = new ECombo(shell, SWT.NONE, MyTrainPackage.Literals.PREFERENCE_PROPERTY__TYPE, new LabelProvider());
		combo.getBinder().setModel(first);
		assertEquals(PreferencePropertyType.STRING, combo.getSelectedObject());

		// setModel runs off the UI thread; the loop below runs whatever work is waiting on the
		// display until none is left, and only then are the results asserted.
		Thread worker = new Thread(() -> combo.getBinder().setModel(second));
		worker.start();
		worker.join();
		while (display.readAndDispatch()) {
		}
		// second must keep INT: rebinding must not push the combo's earlier STRING selection into
		// the new object.
		assertEquals(PreferencePropertyType.INT, second.getType());
		assertEquals(PreferencePropertyType.INT, combo.getSelectedObject());
	}

	/** A null value shows no entry of a list that has no placeholder. */
	@Test
	void comboShowsNoEntryForANullValue() {
		EClass loco = EcoreFactory.eINSTANCE.createEClass();
		loco.setName("Loco");
		// The list holds only the two names and no empty placeholder entry, so a null name can
		// match no index.
		ECombo combo = new ECombo(shell, SWT.NONE, EcorePackage.Literals.ENAMED_ELEMENT__NAME, new LabelProvider(), Arrays.asList("Loco", "Wagon"));
		combo.getBinder().setModel(loco);
		assertEquals("Loco", combo.getText());
		loco.setName(null);
		// -1 means no item is selected, and the text is empty rather than the last shown name.
		assertEquals(-1, combo.getSelectionIndex());
		assertEquals("", combo.getText());
	}
}
