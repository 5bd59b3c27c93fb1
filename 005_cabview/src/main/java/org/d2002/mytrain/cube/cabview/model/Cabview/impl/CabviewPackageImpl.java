/*
 * Builds and registers the Ecore metadata for the cabview model. It covers a cabview, its controls
 * (dials, gauges, digital clocks) with their geometry and values, stimuli and their owners,
 * decoder contributors, and four enumerations. Callers get the single instance through init, which
 * reuses or constructs the package, forces the MyTrain package to load, runs createPackageContents
 * and then initializePackageContents, and finally freezes and registers it. createPackageContents
 * makes bare classes, features and enums and stores them in the private fields;
 * initializePackageContents then gives them names, types, supertypes, bounds and literals. Every
 * feature getter reads a fixed position in its class's own feature list, so the getters depend on
 * the creation order in createPackageContents.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Cabview;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewFactory;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimuliOwner;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewStimulus;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlDirection;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlOrientation;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.DecoderCabviewContributor;
import org.d2002.mytrain.cube.cabview.model.Cabview.Dial;
import org.d2002.mytrain.cube.cabview.model.Cabview.DigitalClock;
import org.d2002.mytrain.cube.cabview.model.Cabview.EngineDefinition;
import org.d2002.mytrain.cube.cabview.model.Cabview.Frame;
import org.d2002.mytrain.cube.cabview.model.Cabview.Gauge;
import org.d2002.mytrain.cube.cabview.model.Cabview.Range;
import org.d2002.mytrain.cube.cabview.model.Cabview.Rectangle;
import org.d2002.mytrain.cube.cabview.model.Cabview.Size;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class CabviewPackageImpl extends EPackageImpl implements CabviewPackage {
	/**
	 * These class fields stay null until createPackageContents fills them. Before that, the class
	 * getters return null and the feature getters fail on the null receiver.
	 */
	private EClass cabviewEClass = null;

	private EClass engineDefinitionEClass = null;

	private EClass controlEClass = null;

	private EClass dialEClass = null;

	private EClass gaugeEClass = null;

	private EClass digitalClockEClass = null;

	private EClass valueEClass = null;

	private EClass rectangleEClass = null;

	private EClass sizeEClass = null;

	private EClass rangeEClass = null;

	private EClass frameEClass = null;

	private EClass cabviewStimulusEClass = null;

	private EClass cabviewStimuliOwnerEClass = null;

	private EClass decoderCabviewContributorEClass = null;

	/**
	 * The enum fields are created empty in createPackageContents and only receive their literals
	 * in initializePackageContents.
	 */
	private EEnum cabviewTypeEEnum = null;

	private EEnum controlTypeEEnum = null;

	private EEnum controlDirectionEEnum = null;

	private EEnum controlOrientationEEnum = null;

	/**
	 * Private, so instances come only from init. The factory passed here is what getCabviewFactory
	 * later casts back to the model's factory interface.
	 */
	private CabviewPackageImpl() {
		super(eNS_URI, CabviewFactory.eINSTANCE);
	}
	/**
	 * Static guard shared by every call to init. Once it is true, init returns whatever the global
	 * registry holds under eNS_URI instead of building again.
	 */
	private static boolean isInited = false;

	/**
	 * Callers should use this rather than the constructor, because only this path runs both setup
	 * phases in order, freezes the result and puts it in the registry.
	 */
	public static CabviewPackage init() {
		if (isInited) return (CabviewPackage)EPackage.Registry.INSTANCE.getEPackage(CabviewPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredCabviewPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// The registry may already hold this package object, or only a descriptor, or nothing. The
		// instanceof test reuses an existing CabviewPackageImpl and otherwise constructs a new
		// one, which no other caller can see until the final put.
		CabviewPackageImpl theCabviewPackage = registeredCabviewPackage instanceof CabviewPackageImpl ? (CabviewPackageImpl)registeredCabviewPackage : new CabviewPackageImpl();

		// This is set before the MyTrain package is touched and before contents are built. A
		// nested init call made while those steps run therefore takes the early return instead of
		// building a second instance. MyTrain must load first because initializePackageContents
		// fetches it from the registry for supertypes and reference types.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCabviewPackage.createPackageContents();

		// Initialize created meta-data
		theCabviewPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCabviewPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(CabviewPackage.eNS_URI, theCabviewPackage);
		// The instance returned here is frozen and registered, and later calls hand back the same
		// object from the registry.
		return theCabviewPackage;
	}

	/**
	 * Class getters return the field set in createPackageContents. The feature getters below index
	 * into that class's own feature list, which holds only features declared on that class and
	 * none it inherits.
	 */
	@Override
	public EClass getCabview() {
		return cabviewEClass;
	}

	@Override
	public EAttribute getCabview_Name() {
		// Index 0 is name because CABVIEW__NAME is the first feature created on cabviewEClass.
		// Every later getter's index equals its creation position, so inserting or reordering a
		// create call shifts all later indexes, and the getters must be changed to match.
		return (EAttribute)cabviewEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCabview_Type() {
		return (EAttribute)cabviewEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCabview_CVFName() {
		return (EAttribute)cabviewEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getCabview_CVFFile() {
		// The EReference cast matches the createEReference call at position 3. If a feature's kind
		// were changed without changing this cast, the first call would throw ClassCastException.
		return (EReference)cabviewEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getCabview_ImportedBy() {
		return (EAttribute)cabviewEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getCabview_Author() {
		return (EAttribute)cabviewEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getCabview_Documentation() {
		return (EReference)cabviewEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getCabview_Licence() {
		return (EReference)cabviewEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getCabview_ACEFile() {
		return (EReference)cabviewEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getCabview_EngineDefinition() {
		return (EReference)cabviewEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getCabview_Control() {
		// Position 10 is the last feature created on cabviewEClass: the unbounded containment list
		// of controls.
		return (EReference)cabviewEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getEngineDefinition() {
		return engineDefinitionEClass;
	}

	@Override
	public EClass getControl() {
		return controlEClass;
	}

	@Override
	public EAttribute getControl_Id() {
		// Control's features are indexed from 0 on controlEClass. Dial, Gauge and DigitalClock
		// reach these only through inheritance, never through their own lists.
		return (EAttribute)controlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getControl_Type() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getControl_Position() {
		return (EReference)controlEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getControl_ACEFile() {
		return (EReference)controlEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getControl_Direction() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getControl_Orientation() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getControl_ImageSize() {
		return (EReference)controlEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getControl_Value() {
		return (EReference)controlEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getControl_Frame() {
		// Position 8 holds the single contained Frame. It sits between the Value list at 7 and
		// mouseControl at 9.
		return (EReference)controlEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getControl_MouseControl() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getControl_Style() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getDial() {
		return dialEClass;
	}

	@Override
	public EReference getDial_ScaleRange() {
		// Index 0 of Dial's own list is scaleRange, even though Dial inherits eleven Control
		// features, because getEStructuralFeatures returns only the features declared on
		// dialEClass.
		return (EReference)dialEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDial_ScalePos() {
		return (EReference)dialEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDial_Pivot() {
		return (EAttribute)dialEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getGauge() {
		return gaugeEClass;
	}

	@Override
	public EReference getGauge_Area() {
		// Gauge's own list also starts at 0 with area, then scaleRange, then zeroPos, independent
		// of the Control features it inherits.
		return (EReference)gaugeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGauge_ScaleRange() {
		return (EReference)gaugeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getGauge_ZeroPos() {
		return (EAttribute)gaugeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDigitalClock() {
		return digitalClockEClass;
	}

	@Override
	public EClass getValue() {
		return valueEClass;
	}

	@Override
	public EAttribute getValue_Value() {
		// Value has two features: a double at position 0 and an int frame at position 1.
		return (EAttribute)valueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getValue_Frame() {
		return (EAttribute)valueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRectangle() {
		return rectangleEClass;
	}

	@Override
	public EAttribute getRectangle_X() {
		// Rectangle positions run x, y, width, height from 0 to 3, the same order as the four
		// createEAttribute calls.
		return (EAttribute)rectangleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRectangle_Y() {
		return (EAttribute)rectangleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRectangle_Width() {
		return (EAttribute)rectangleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRectangle_Height() {
		return (EAttribute)rectangleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getSize() {
		return sizeEClass;
	}

	@Override
	public EAttribute getSize_Width() {
		return (EAttribute)sizeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSize_Height() {
		return (EAttribute)sizeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRange() {
		return rangeEClass;
	}

	@Override
	public EAttribute getRange_Min() {
		// Range holds min at 0 and max at 1. Nothing here checks that min is below max.
		return (EAttribute)rangeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRange_Max() {
		return (EAttribute)rangeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getFrame() {
		return frameEClass;
	}

	@Override
	public EAttribute getFrame_Row() {
		// Frame holds row at 0 and column at 1. Both default to 1 in initializePackageContents.
		return (EAttribute)frameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFrame_Column() {
		return (EAttribute)frameEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCabviewStimulus() {
		return cabviewStimulusEClass;
	}

	@Override
	public EAttribute getCabviewStimulus_Type() {
		// CabviewStimulus positions run type, value, min, max, positionCount from 0 to 4.
		return (EAttribute)cabviewStimulusEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCabviewStimulus_Value() {
		return (EAttribute)cabviewStimulusEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCabviewStimulus_Min() {
		return (EAttribute)cabviewStimulusEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCabviewStimulus_Max() {
		return (EAttribute)cabviewStimulusEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getCabviewStimulus_PositionCount() {
		return (EAttribute)cabviewStimulusEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getCabviewStimuliOwner() {
		return cabviewStimuliOwnerEClass;
	}

	@Override
	public EAttribute getCabviewStimuliOwner_ModificationDate() {
		// DecoderCabviewContributor inherits these two features through its supertype, so they are
		// read from cabviewStimuliOwnerEClass and not from the contributor's own list.
		return (EAttribute)cabviewStimuliOwnerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCabviewStimuliOwner_Stimuli() {
		return (EReference)cabviewStimuliOwnerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDecoderCabviewContributor() {
		return decoderCabviewContributorEClass;
	}

	@Override
	public EReference getDecoderCabviewContributor_Cabview() {
		// The contributor declares only this one feature of its own, at index 0.
		return (EReference)decoderCabviewContributorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getCabviewType() {
		// Enum getters return the fields directly. The literals exist only after
		// initializePackageContents has run.
		return cabviewTypeEEnum;
	}

	@Override
	public EEnum getControlType() {
		return controlTypeEEnum;
	}

	@Override
	public EEnum getControlDirection() {
		return controlDirectionEEnum;
	}

	@Override
	public EEnum getControlOrientation() {
		return controlOrientationEEnum;
	}

	@Override
	public CabviewFactory getCabviewFactory() {
		// Returns the factory handed to the superclass constructor, cast to the model's factory
		// interface.
		return (CabviewFactory)getEFactoryInstance();
	}

	/**
	 * Lets createPackageContents run at most once per instance. A second run would append
	 * duplicate features after the first set, but the index-based getters would still see the
	 * first set.
	 */
	private boolean isCreated = false;

	/**
	 * Creates each class with its ID constant and then, directly after it, that class's features
	 * in the order the getters index them. Nothing gets a name, type or supertype here.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		cabviewEClass = createEClass(CABVIEW);
		// Cabview gets eleven features at positions 0 to 10. Attributes and references interleave,
		// and the getters rely only on position, not on kind.
		createEAttribute(cabviewEClass, CABVIEW__NAME);
		createEAttribute(cabviewEClass, CABVIEW__TYPE);
		createEAttribute(cabviewEClass, CABVIEW__CVF_NAME);
		createEReference(cabviewEClass, CABVIEW__CVF_FILE);
		createEAttribute(cabviewEClass, CABVIEW__IMPORTED_BY);
		createEAttribute(cabviewEClass, CABVIEW__AUTHOR);
		createEReference(cabviewEClass, CABVIEW__DOCUMENTATION);
		createEReference(cabviewEClass, CABVIEW__LICENCE);
		createEReference(cabviewEClass, CABVIEW__ACE_FILE);
		createEReference(cabviewEClass, CABVIEW__ENGINE_DEFINITION);
		createEReference(cabviewEClass, CABVIEW__CONTROL);

		// EngineDefinition gets no features of its own, and neither does DigitalClock below.
		engineDefinitionEClass = createEClass(ENGINE_DEFINITION);

		controlEClass = createEClass(CONTROL);
		createEAttribute(controlEClass, CONTROL__ID);
		createEAttribute(controlEClass, CONTROL__TYPE);
		createEReference(controlEClass, CONTROL__POSITION);
		createEReference(controlEClass, CONTROL__ACE_FILE);
		createEAttribute(controlEClass, CONTROL__DIRECTION);
		createEAttribute(controlEClass, CONTROL__ORIENTATION);
		createEReference(controlEClass, CONTROL__IMAGE_SIZE);
		createEReference(controlEClass, CONTROL__VALUE);
		createEReference(controlEClass, CONTROL__FRAME);
		createEAttribute(controlEClass, CONTROL__MOUSE_CONTROL);
		createEAttribute(controlEClass, CONTROL__STYLE);

		// Dial's three features take positions 0 to 2 of its own list. Its Control features come
		// only from the supertype added in initializePackageContents.
		dialEClass = createEClass(DIAL);
		createEReference(dialEClass, DIAL__SCALE_RANGE);
		createEReference(dialEClass, DIAL__SCALE_POS);
		createEAttribute(dialEClass, DIAL__PIVOT);

		gaugeEClass = createEClass(GAUGE);
		createEReference(gaugeEClass, GAUGE__AREA);
		createEReference(gaugeEClass, GAUGE__SCALE_RANGE);
		createEAttribute(gaugeEClass, GAUGE__ZERO_POS);

		digitalClockEClass = createEClass(DIGITAL_CLOCK);

		valueEClass = createEClass(VALUE);
		createEAttribute(valueEClass, VALUE__VALUE);
		createEAttribute(valueEClass, VALUE__FRAME);

		rectangleEClass = createEClass(RECTANGLE);
		createEAttribute(rectangleEClass, RECTANGLE__X);
		createEAttribute(rectangleEClass, RECTANGLE__Y);
		createEAttribute(rectangleEClass, RECTANGLE__WIDTH);
		createEAttribute(rectangleEClass, RECTANGLE__HEIGHT);

		sizeEClass = createEClass(SIZE);
		createEAttribute(sizeEClass, SIZE__WIDTH);
		createEAttribute(sizeEClass, SIZE__HEIGHT);

		rangeEClass = createEClass(RANGE);
		createEAttribute(rangeEClass, RANGE__MIN);
		createEAttribute(rangeEClass, RANGE__MAX);

		frameEClass = createEClass(FRAME);
		createEAttribute(frameEClass, FRAME__ROW);
		createEAttribute(frameEClass, FRAME__COLUMN);

		// Five stimulus attributes are created in the order type, value, min, max, positionCount,
		// which is the order the stimulus getters use.
		cabviewStimulusEClass = createEClass(CABVIEW_STIMULUS);
		createEAttribute(cabviewStimulusEClass, CABVIEW_STIMULUS__TYPE);
		createEAttribute(cabviewStimulusEClass, CABVIEW_STIMULUS__VALUE);
		createEAttribute(cabviewStimulusEClass, CABVIEW_STIMULUS__MIN);
		createEAttribute(cabviewStimulusEClass, CABVIEW_STIMULUS__MAX);
		createEAttribute(cabviewStimulusEClass, CABVIEW_STIMULUS__POSITION_COUNT);

		cabviewStimuliOwnerEClass = createEClass(CABVIEW_STIMULI_OWNER);
		createEAttribute(cabviewStimuliOwnerEClass, CABVIEW_STIMULI_OWNER__MODIFICATION_DATE);
		createEReference(cabviewStimuliOwnerEClass, CABVIEW_STIMULI_OWNER__STIMULI);

		decoderCabviewContributorEClass = createEClass(DECODER_CABVIEW_CONTRIBUTOR);
		createEReference(decoderCabviewContributorEClass, DECODER_CABVIEW_CONTRIBUTOR__CABVIEW);

		// Create enums
		cabviewTypeEEnum = createEEnum(CABVIEW_TYPE);
		// All four enums are created after every class. Only initializePackageContents gives them
		// literals.
		controlTypeEEnum = createEEnum(CONTROL_TYPE);
		controlDirectionEEnum = createEEnum(CONTROL_DIRECTION);
		controlOrientationEEnum = createEEnum(CONTROL_ORIENTATION);
	}

	/**
	 * Lets initializePackageContents run at most once, so supertypes and literals are never added
	 * twice to the same lists.
	 */
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents, because it reads the fields and feature lists that
	 * method fills; called first, it would hit nulls. It ends by creating a resource for eNS_URI
	 * to hold the package.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		// The name, prefix and namespace URI come from constants on the package interface, and the
		// URI is the key init uses in the registry.
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(MyTrainPackage.eNS_URI);

		// Create type parameters

		// Set bounds for type parameters

		// Add supertypes to classes
		cabviewEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
		// Dial, Gauge and DigitalClock each get Control as their only supertype. This is how they
		// gain id, type, position and the other Control features without declaring them.
		dialEClass.getESuperTypes().add(this.getControl());
		gaugeEClass.getESuperTypes().add(this.getControl());
		digitalClockEClass.getESuperTypes().add(this.getControl());
		// DecoderCabviewContributor takes two supertypes: ContributorItem from the MyTrain
		// package, and the abstract CabviewStimuliOwner, which gives it the stimuli list and
		// modification date.
		decoderCabviewContributorEClass.getESuperTypes().add(theMyTrainPackage.getContributorItem());
		decoderCabviewContributorEClass.getESuperTypes().add(this.getCabviewStimuliOwner());

		// Initialize classes and features; add operations and parameters
		initEClass(cabviewEClass, Cabview.class, "Cabview", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments after the feature are its type, name, default literal, lower bound, upper
		// bound and owning instance class. A null default means the type's own default applies.
		// Here name is an optional single string.
		initEAttribute(getCabview_Name(), ecorePackage.getEString(), "name", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An enum-typed attribute with no default literal takes the enum's first literal.
		// Cabview.type therefore starts as UNDEFINED, the first literal added at the end of this
		// method.
		initEAttribute(getCabview_Type(), this.getCabviewType(), "type", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabview_CVFName(), ecorePackage.getEString(), "CVFName", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// References to ExternalResourceDescriptor are non-containment and resolve proxies, so the
		// target is owned elsewhere and may sit in another resource. CVFFile, documentation,
		// licence and ACEFile all follow this pattern.
		initEReference(getCabview_CVFFile(), theMyTrainPackage.getExternalResourceDescriptor(), null, "CVFFile", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabview_ImportedBy(), ecorePackage.getEString(), "importedBy", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabview_Author(), ecorePackage.getEString(), "author", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCabview_Documentation(), theMyTrainPackage.getExternalResourceDescriptor(), null, "documentation", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCabview_Licence(), theMyTrainPackage.getExternalResourceDescriptor(), null, "licence", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCabview_ACEFile(), theMyTrainPackage.getExternalResourceDescriptor(), null, "ACEFile", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// engineDefinition is a containment reference with proxy resolution off, so the cabview
		// owns at most one definition, and it moves or is deleted with the cabview.
		initEReference(getCabview_EngineDefinition(), this.getEngineDefinition(), null, "engineDefinition", null, 0, 1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 makes control an unbounded list. Because it is containment, a
		// Control belongs to at most one Cabview, and adding it to another removes it from the
		// first.
		initEReference(getCabview_Control(), this.getControl(), null, "control", null, 0, -1, Cabview.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(engineDefinitionEClass, EngineDefinition.class, "EngineDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(controlEClass, Control.class, "Control", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getControl_Id(), ecorePackage.getEString(), "id", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Type(), this.getControlType(), "type", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// position and imageSize are single contained objects. Each Control owns its own Rectangle
		// and Size, and instances are not shared between controls.
		initEReference(getControl_Position(), this.getRectangle(), null, "position", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getControl_ACEFile(), theMyTrainPackage.getExternalResourceDescriptor(), null, "ACEFile", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Direction(), this.getControlDirection(), "direction", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getControl_Orientation(), this.getControlOrientation(), "orientation", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getControl_ImageSize(), this.getSize(), null, "imageSize", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// value is an unbounded contained list of Value objects. Each Value pairs a double with an
		// int frame.
		initEReference(getControl_Value(), this.getValue(), null, "value", null, 0, -1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getControl_Frame(), this.getFrame(), null, "frame", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// mouseControl is a plain int with no default literal, so it starts at the int default of
		// 0.
		initEAttribute(getControl_MouseControl(), ecorePackage.getEInt(), "mouseControl", null, 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// style is the only Control attribute given a default literal. The others pass null and
		// fall back on their type's default.
		initEAttribute(getControl_Style(), ecorePackage.getEString(), "style", "", 0, 1, Control.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dialEClass, Dial.class, "Dial", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// scaleRange and scalePos both have type Range, but they are separate containment slots. A
		// Dial owns two distinct Range objects, and one Range instance cannot fill both slots.
		initEReference(getDial_ScaleRange(), this.getRange(), null, "scaleRange", null, 0, 1, Dial.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDial_ScalePos(), this.getRange(), null, "scalePos", null, 0, 1, Dial.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDial_Pivot(), ecorePackage.getEInt(), "pivot", null, 0, 1, Dial.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(gaugeEClass, Gauge.class, "Gauge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Gauge's area is a contained Rectangle that is separate from the position it inherits
		// from Control. Its scaleRange is a contained Range, and zeroPos is an int that starts at
		// 0.
		initEReference(getGauge_Area(), this.getRectangle(), null, "area", null, 0, 1, Gauge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGauge_ScaleRange(), this.getRange(), null, "scaleRange", null, 0, 1, Gauge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGauge_ZeroPos(), ecorePackage.getEInt(), "zeroPos", null, 0, 1, Gauge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(digitalClockEClass, DigitalClock.class, "DigitalClock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(valueEClass, Value.class, "Value", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The value is a double and the frame an int, and neither has a default literal. An unset
		// Value therefore reads as 0.0 and 0.
		initEAttribute(getValue_Value(), ecorePackage.getEDouble(), "value", null, 0, 1, Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getValue_Frame(), ecorePackage.getEInt(), "frame", null, 0, 1, Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rectangleEClass, Rectangle.class, "Rectangle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRectangle_X(), ecorePackage.getEInt(), "x", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRectangle_Y(), ecorePackage.getEInt(), "y", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRectangle_Width(), ecorePackage.getEInt(), "width", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRectangle_Height(), ecorePackage.getEInt(), "height", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sizeEClass, Size.class, "Size", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSize_Width(), ecorePackage.getEInt(), "width", null, 0, 1, Size.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSize_Height(), ecorePackage.getEInt(), "height", null, 0, 1, Size.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rangeEClass, Range.class, "Range", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRange_Min(), ecorePackage.getEDouble(), "min", null, 0, 1, Range.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRange_Max(), ecorePackage.getEDouble(), "max", null, 0, 1, Range.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(frameEClass, Frame.class, "Frame", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// row and column default to the literal "1", so a Frame with neither set reads as 1 by 1.
		// This differs from the other int attributes in this package, which start at 0.
		initEAttribute(getFrame_Row(), ecorePackage.getEInt(), "row", "1", 0, 1, Frame.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFrame_Column(), ecorePackage.getEInt(), "column", "1", 0, 1, Frame.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cabviewStimulusEClass, CabviewStimulus.class, "CabviewStimulus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A stimulus reuses ControlType for its type, so stimuli and controls are classified by
		// one shared enum. Its value, min and max are doubles, and positionCount is an int.
		initEAttribute(getCabviewStimulus_Type(), this.getControlType(), "type", null, 0, 1, CabviewStimulus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabviewStimulus_Value(), ecorePackage.getEDouble(), "value", null, 0, 1, CabviewStimulus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabviewStimulus_Min(), ecorePackage.getEDouble(), "min", null, 0, 1, CabviewStimulus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabviewStimulus_Max(), ecorePackage.getEDouble(), "max", null, 0, 1, CabviewStimulus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCabviewStimulus_PositionCount(), ecorePackage.getEInt(), "positionCount", null, 0, 1, CabviewStimulus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// CabviewStimuliOwner is the only class here marked abstract. Instances with these
		// features come through subclasses such as DecoderCabviewContributor.
		initEClass(cabviewStimuliOwnerEClass, CabviewStimuliOwner.class, "CabviewStimuliOwner", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCabviewStimuliOwner_ModificationDate(), ecorePackage.getEDate(), "modificationDate", null, 0, 1, CabviewStimuliOwner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// stimuli is an unbounded containment list, so each stimulus is owned by exactly one
		// owner.
		initEReference(getCabviewStimuliOwner_Stimuli(), this.getCabviewStimulus(), null, "stimuli", null, 0, -1, CabviewStimuliOwner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(decoderCabviewContributorEClass, DecoderCabviewContributor.class, "DecoderCabviewContributor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// cabview is a non-containment, proxy-resolving link. A contributor points at a Cabview
		// owned elsewhere instead of owning it.
		initEReference(getDecoderCabviewContributor_Cabview(), this.getCabview(), null, "cabview", null, 0, 1, DecoderCabviewContributor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(cabviewTypeEEnum, CabviewType.class, "CabviewType");
		// The order of literals sets each one's position in the enum. UNDEFINED comes first and is
		// therefore the default for Cabview.type.
		addEEnumLiteral(cabviewTypeEEnum, CabviewType.UNDEFINED);
		addEEnumLiteral(cabviewTypeEEnum, CabviewType.DIESEL);
		addEEnumLiteral(cabviewTypeEEnum, CabviewType.ELECTRIC);
		addEEnumLiteral(cabviewTypeEEnum, CabviewType.STEAM);

		initEEnum(controlTypeEEnum, ControlType.class, "ControlType");
		// UNKNOWN comes first, so it is the default for Control.type and CabviewStimulus.type.
		// Moving another literal to the front would change that default for both attributes.
		addEEnumLiteral(controlTypeEEnum, ControlType.UNKNOWN);
		addEEnumLiteral(controlTypeEEnum, ControlType.SPEEDOMETER);
		addEEnumLiteral(controlTypeEEnum, ControlType.AMMETER);
		addEEnumLiteral(controlTypeEEnum, ControlType.LOAD_METER);
		addEEnumLiteral(controlTypeEEnum, ControlType.ACCELEROMETER);
		addEEnumLiteral(controlTypeEEnum, ControlType.MAIN_RES);
		addEEnumLiteral(controlTypeEEnum, ControlType.EQ_RES);
		addEEnumLiteral(controlTypeEEnum, ControlType.BRAKE_CYL);
		addEEnumLiteral(controlTypeEEnum, ControlType.BRAKE_PIPE);
		addEEnumLiteral(controlTypeEEnum, ControlType.LINE_VOLTAGE);
		addEEnumLiteral(controlTypeEEnum, ControlType.THROTTLE);
		addEEnumLiteral(controlTypeEEnum, ControlType.THROTTLE_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.TRAIN_BRAKE);
		addEEnumLiteral(controlTypeEEnum, ControlType.ENGINE_BRAKE);
		addEEnumLiteral(controlTypeEEnum, ControlType.DYNAMIC_BRAKE);
		addEEnumLiteral(controlTypeEEnum, ControlType.DYNAMIC_BRAKE_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.DIRECTION);
		addEEnumLiteral(controlTypeEEnum, ControlType.DIRECTION_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.PANTOGRAPH);
		addEEnumLiteral(controlTypeEEnum, ControlType.PANTO_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.HORN);
		addEEnumLiteral(controlTypeEEnum, ControlType.BELL);
		addEEnumLiteral(controlTypeEEnum, ControlType.WHISTLE);
		addEEnumLiteral(controlTypeEEnum, ControlType.FRONT_HLIGHT);
		addEEnumLiteral(controlTypeEEnum, ControlType.SANDING);
		addEEnumLiteral(controlTypeEEnum, ControlType.WIPERS);
		addEEnumLiteral(controlTypeEEnum, ControlType.ALERTER_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.EMERGENCY_BRAKE);
		addEEnumLiteral(controlTypeEEnum, ControlType.PENALTY_APP);
		addEEnumLiteral(controlTypeEEnum, ControlType.WHEELSLIP);
		addEEnumLiteral(controlTypeEEnum, ControlType.ASPECT_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.SPEEDLIM_DISPLAY);
		addEEnumLiteral(controlTypeEEnum, ControlType.CLOCK);

		initEEnum(controlDirectionEEnum, ControlDirection.class, "ControlDirection");
		// INCREASING comes first, so an unset Control direction reads as INCREASING.
		addEEnumLiteral(controlDirectionEEnum, ControlDirection.INCREASING);
		addEEnumLiteral(controlDirectionEEnum, ControlDirection.DECREASING);

		initEEnum(controlOrientationEEnum, ControlOrientation.class, "ControlOrientation");
		// HORIZONTAL comes first, so orientation defaults to it. This is the last enum, after
		// which the method creates the package resource.
		addEEnumLiteral(controlOrientationEEnum, ControlOrientation.HORIZONTAL);
		addEEnumLiteral(controlOrientationEEnum, ControlOrientation.VERTICAL);

		// Create resource
		createResource(eNS_URI);
	}

} //CabviewPackageImpl
