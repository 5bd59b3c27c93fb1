package org.d2002.mytrain.core.emf.ewidget.binder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;

/**
 * The binder chain without any display: a page binder's model reaches a feature binder, model
 * changes reach the binder and its listeners, and values set through the binder reach the model.
 */
class BinderChainTest {

	@Test
	void featureValueFollowsTheModelAndIsWrittenBack() {
		EClass loco = EcoreFactory.eINSTANCE.createEClass();
		loco.setName("BB 9004");
		BinderGUI<EClass> page = new BinderGUI<EClass>();
		List<String> shown = new ArrayList<String>();
		List<String> heard = new ArrayList<String>();
		BinderMonoFeature<EClass, String> name = new BinderMonoFeature<EClass, String>(page, EcorePackage.Literals.ENAMED_ELEMENT__NAME) {
			@Override
			protected void notifyValueChangedGUI(String value) {
				shown.add(value);
			}
		};
		name.addListener(new IBinderAdapter<String>() {
			@Override
			public void notifyValueChanged(IBinder<String> binder, String oldValue, String newValue) {
				heard.add(newValue);
			}
		});

		page.setModel(loco);
		loco.setName("CC 7107");
		assertEquals(List.of("BB 9004", "CC 7107"), shown);
		assertEquals(List.of("BB 9004", "CC 7107"), heard);

		// set through the binder: the model changes, listeners hear it, the GUI that set it is not
		// told again
		name.setEValue("CC 6570", false);
		assertEquals("CC 6570", loco.getName());
		assertEquals(List.of("BB 9004", "CC 7107", "CC 6570"), heard);
		assertEquals(2, shown.size());
	}

	@Test
	void chainFollowsTheNewTargetOfAReference() {
		EDataType speed = EcoreFactory.eINSTANCE.createEDataType();
		speed.setName("Speed");
		EDataType address = EcoreFactory.eINSTANCE.createEDataType();
		address.setName("Address");
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setEType(speed);
		BinderGUI<String> typeName = new BinderGUI<String>();
		typeName.setEStructuralFeatures(EcorePackage.Literals.ETYPED_ELEMENT__ETYPE, EcorePackage.Literals.ENAMED_ELEMENT__NAME);
		typeName.setModel(attribute);
		assertEquals("Speed", typeName.getEValue());

		attribute.setEType(address);
		assertEquals("Address", typeName.getEValue());
		speed.setName("Vitesse");
		assertEquals("Address", typeName.getEValue());
		address.setName("Adresse DCC");
		assertEquals("Adresse DCC", typeName.getEValue());
	}

	@Test
	void noGUIUpdateBeforeAModelIsSet() {
		// as the MySIG-E block dashboard does with its signal renderers: no model, then the signal
		List<EClass> shown = new ArrayList<EClass>();
		BinderGUI<EClass> renderer = new BinderGUI<EClass>() {
			@Override
			protected void notifyValueChangedGUI(EClass value) {
				shown.add(value);
			}
		};
		renderer.setModel(null);
		EClass signal = EcoreFactory.eINSTANCE.createEClass();
		renderer.setModel(signal);
		assertEquals(List.of(signal), shown);
	}
}
