/*
 * Describes the cab view model to EMF: an id for each class and enum, an id for each attribute and
 * reference, and accessors for their metadata objects. A subclass continues its parent's feature
 * ids: Dial reuses the eleven Control ids and numbers its own from CONTROL_FEATURE_COUNT, while
 * Cabview and the decoder contributor start after the features of their parents in the core
 * package. Literals caches the metadata objects, and the controller and form page compare
 * notifications and bind widgets against them.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/** The Package for the model. */
public interface CabviewPackage extends EPackage {
	String eNAME = "Cabview";

	/**
	 * Identifies the package in registries and in saved models, so saved files depend on it
	 * staying the same.
	 */
	String eNS_URI = "http://www.d2002.org/MYTRAIN/CUBE/CABVIEW";

	String eNS_PREFIX = "cabview";

	/**
	 * Literals reads every constant from this instance, so it is created before any literal is
	 * used.
	 */
	CabviewPackage eINSTANCE = org.d2002.mytrain.cube.cabview.model.Cabview.impl.CabviewPackageImpl.init();

	/**
	 * Class ids run 0 to 13 in declaration order; the enums follow from 14 to 17.
	 */
	int CABVIEW = 0;

	/**
	 * Inherits the id of IdentifiableItem, so Cabview's own features are numbered after that
	 * class's feature count.
	 */
	int CABVIEW__ID = MyTrainPackage.IDENTIFIABLE_ITEM__ID;

	/**
	 * Own features run from the parent count + 0 for the name to + 10 for the controls.
	 */
	int CABVIEW__NAME = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 0;

	int CABVIEW__TYPE = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 1;

	int CABVIEW__CVF_NAME = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 2;

	int CABVIEW__CVF_FILE = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 3;

	int CABVIEW__IMPORTED_BY = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 4;

	int CABVIEW__AUTHOR = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 5;

	int CABVIEW__DOCUMENTATION = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 6;

	int CABVIEW__LICENCE = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 7;

	int CABVIEW__ACE_FILE = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 8;

	int CABVIEW__ENGINE_DEFINITION = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 9;

	int CABVIEW__CONTROL = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 10;

	/**
	 * All features, inherited ones included: the parent count plus eleven.
	 */
	int CABVIEW_FEATURE_COUNT = MyTrainPackage.IDENTIFIABLE_ITEM_FEATURE_COUNT + 11;

	int ENGINE_DEFINITION = 1;

	/**
	 * EngineDefinition has no features.
	 */
	int ENGINE_DEFINITION_FEATURE_COUNT = 0;

	int CONTROL = 2;

	/**
	 * Control numbers its features from 0, as it extends no class of this package.
	 */
	int CONTROL__ID = 0;

	int CONTROL__TYPE = 1;

	int CONTROL__POSITION = 2;

	int CONTROL__ACE_FILE = 3;

	int CONTROL__DIRECTION = 4;

	int CONTROL__ORIENTATION = 5;

	int CONTROL__IMAGE_SIZE = 6;

	int CONTROL__VALUE = 7;

	int CONTROL__FRAME = 8;

	int CONTROL__MOUSE_CONTROL = 9;

	int CONTROL__STYLE = 10;

	/**
	 * Eleven features, ids 0 to 10, reused unchanged by Dial, Gauge and DigitalClock.
	 */
	int CONTROL_FEATURE_COUNT = 11;

	int DIAL = 3;

	/**
	 * Inherited ids equal Control's, so code switching on a Control feature id works for a Dial
	 * too.
	 */
	int DIAL__ID = CONTROL__ID;

	int DIAL__TYPE = CONTROL__TYPE;

	int DIAL__POSITION = CONTROL__POSITION;

	int DIAL__ACE_FILE = CONTROL__ACE_FILE;

	int DIAL__DIRECTION = CONTROL__DIRECTION;

	int DIAL__ORIENTATION = CONTROL__ORIENTATION;

	int DIAL__IMAGE_SIZE = CONTROL__IMAGE_SIZE;

	int DIAL__VALUE = CONTROL__VALUE;

	int DIAL__FRAME = CONTROL__FRAME;

	int DIAL__MOUSE_CONTROL = CONTROL__MOUSE_CONTROL;

	int DIAL__STYLE = CONTROL__STYLE;

	/**
	 * Dial's own features follow Control's: ScaleRange is 11, ScalePos 12 and Pivot 13.
	 */
	int DIAL__SCALE_RANGE = CONTROL_FEATURE_COUNT + 0;

	int DIAL__SCALE_POS = CONTROL_FEATURE_COUNT + 1;

	int DIAL__PIVOT = CONTROL_FEATURE_COUNT + 2;

	/**
	 * 11 + 3 gives 14 features in all.
	 */
	int DIAL_FEATURE_COUNT = CONTROL_FEATURE_COUNT + 3;

	int GAUGE = 4;

	int GAUGE__ID = CONTROL__ID;

	int GAUGE__TYPE = CONTROL__TYPE;

	int GAUGE__POSITION = CONTROL__POSITION;

	int GAUGE__ACE_FILE = CONTROL__ACE_FILE;

	int GAUGE__DIRECTION = CONTROL__DIRECTION;

	int GAUGE__ORIENTATION = CONTROL__ORIENTATION;

	int GAUGE__IMAGE_SIZE = CONTROL__IMAGE_SIZE;

	int GAUGE__VALUE = CONTROL__VALUE;

	int GAUGE__FRAME = CONTROL__FRAME;

	int GAUGE__MOUSE_CONTROL = CONTROL__MOUSE_CONTROL;

	int GAUGE__STYLE = CONTROL__STYLE;

	/**
	 * Gauge's own features: Area 11, ScaleRange 12, ZeroPos 13, so its ScaleRange id differs from
	 * Dial's 11.
	 */
	int GAUGE__AREA = CONTROL_FEATURE_COUNT + 0;

	int GAUGE__SCALE_RANGE = CONTROL_FEATURE_COUNT + 1;

	int GAUGE__ZERO_POS = CONTROL_FEATURE_COUNT + 2;

	int GAUGE_FEATURE_COUNT = CONTROL_FEATURE_COUNT + 3;

	int DIGITAL_CLOCK = 5;

	int DIGITAL_CLOCK__ID = CONTROL__ID;

	int DIGITAL_CLOCK__TYPE = CONTROL__TYPE;

	int DIGITAL_CLOCK__POSITION = CONTROL__POSITION;

	int DIGITAL_CLOCK__ACE_FILE = CONTROL__ACE_FILE;

	int DIGITAL_CLOCK__DIRECTION = CONTROL__DIRECTION;

	int DIGITAL_CLOCK__ORIENTATION = CONTROL__ORIENTATION;

	int DIGITAL_CLOCK__IMAGE_SIZE = CONTROL__IMAGE_SIZE;

	int DIGITAL_CLOCK__VALUE = CONTROL__VALUE;

	int DIGITAL_CLOCK__FRAME = CONTROL__FRAME;

	int DIGITAL_CLOCK__MOUSE_CONTROL = CONTROL__MOUSE_CONTROL;

	int DIGITAL_CLOCK__STYLE = CONTROL__STYLE;

	/**
	 * DigitalClock adds nothing, so its count equals Control's, 11.
	 */
	int DIGITAL_CLOCK_FEATURE_COUNT = CONTROL_FEATURE_COUNT + 0;

	int VALUE = 6;

	/**
	 * A Value pairs a shown value with the frame drawn for it.
	 */
	int VALUE__VALUE = 0;

	int VALUE__FRAME = 1;

	int VALUE_FEATURE_COUNT = 2;

	int RECTANGLE = 7;

	/**
	 * Position in the order x, y, width, height, as the importer reads them.
	 */
	int RECTANGLE__X = 0;

	int RECTANGLE__Y = 1;

	int RECTANGLE__WIDTH = 2;

	int RECTANGLE__HEIGHT = 3;

	int RECTANGLE_FEATURE_COUNT = 4;

	int SIZE = 8;

	int SIZE__WIDTH = 0;

	int SIZE__HEIGHT = 1;

	int SIZE_FEATURE_COUNT = 2;

	int RANGE = 9;

	int RANGE__MIN = 0;

	int RANGE__MAX = 1;

	int RANGE_FEATURE_COUNT = 2;

	int FRAME = 10;

	/**
	 * Row is 0 and column 1, while NumFrames gives columns before rows.
	 */
	int FRAME__ROW = 0;

	int FRAME__COLUMN = 1;

	int FRAME_FEATURE_COUNT = 2;

	int CABVIEW_STIMULUS = 11;

	/**
	 * A stimulus holds its control type, current value, range and position count, all set by the
	 * controller.
	 */
	int CABVIEW_STIMULUS__TYPE = 0;

	int CABVIEW_STIMULUS__VALUE = 1;

	int CABVIEW_STIMULUS__MIN = 2;

	int CABVIEW_STIMULUS__MAX = 3;

	int CABVIEW_STIMULUS__POSITION_COUNT = 4;

	int CABVIEW_STIMULUS_FEATURE_COUNT = 5;

	int CABVIEW_STIMULI_OWNER = 12;

	/**
	 * Date and stimuli list shared by stimulus owners; the form page binds to the date through
	 * this feature.
	 */
	int CABVIEW_STIMULI_OWNER__MODIFICATION_DATE = 0;

	int CABVIEW_STIMULI_OWNER__STIMULI = 1;

	int CABVIEW_STIMULI_OWNER_FEATURE_COUNT = 2;

	int DECODER_CABVIEW_CONTRIBUTOR = 13;

	/**
	 * The decoder contributor keeps the core contributor item's ids and numbers its own after
	 * them: date, stimuli, then cab view.
	 */
	int DECODER_CABVIEW_CONTRIBUTOR__ID = MyTrainPackage.CONTRIBUTOR_ITEM__ID;

	int DECODER_CABVIEW_CONTRIBUTOR__CONTRIBUTION_ID = MyTrainPackage.CONTRIBUTOR_ITEM__CONTRIBUTION_ID;

	/**
	 * The same date and stimuli as CabviewStimuliOwner, but at ids shifted by the contributor
	 * item's count, so these ids differ from the owner's 0 and 1.
	 */
	int DECODER_CABVIEW_CONTRIBUTOR__MODIFICATION_DATE = MyTrainPackage.CONTRIBUTOR_ITEM_FEATURE_COUNT + 0;

	int DECODER_CABVIEW_CONTRIBUTOR__STIMULI = MyTrainPackage.CONTRIBUTOR_ITEM_FEATURE_COUNT + 1;

	int DECODER_CABVIEW_CONTRIBUTOR__CABVIEW = MyTrainPackage.CONTRIBUTOR_ITEM_FEATURE_COUNT + 2;

	int DECODER_CABVIEW_CONTRIBUTOR_FEATURE_COUNT = MyTrainPackage.CONTRIBUTOR_ITEM_FEATURE_COUNT + 3;

	/**
	 * Enum ids continue after the last class id, 13.
	 */
	int CABVIEW_TYPE = 14;

	int CONTROL_TYPE = 15;

	int CONTROL_DIRECTION = 16;

	int CONTROL_ORIENTATION = 17;

	/**
	 * Each accessor returns the metadata object matching one id constant above.
	 */
	EClass getCabview();

	EAttribute getCabview_Name();

	EAttribute getCabview_Type();

	EAttribute getCabview_CVFName();

	/**
	 * The CVF file is a reference to an ExternalResourceDescriptor, while the CVF name is a plain
	 * attribute.
	 */
	EReference getCabview_CVFFile();

	EAttribute getCabview_ImportedBy();

	EAttribute getCabview_Author();

	EReference getCabview_Documentation();

	EReference getCabview_Licence();

	EReference getCabview_ACEFile();

	EReference getCabview_EngineDefinition();

	EReference getCabview_Control();

	EClass getEngineDefinition();

	EClass getControl();

	EAttribute getControl_Id();

	EAttribute getControl_Type();

	EReference getControl_Position();

	EReference getControl_ACEFile();

	EAttribute getControl_Direction();

	EAttribute getControl_Orientation();

	EReference getControl_ImageSize();

	EReference getControl_Value();

	EReference getControl_Frame();

	EAttribute getControl_MouseControl();

	EAttribute getControl_Style();

	EClass getDial();

	EReference getDial_ScaleRange();

	EReference getDial_ScalePos();

	EAttribute getDial_Pivot();

	EClass getGauge();

	EReference getGauge_Area();

	EReference getGauge_ScaleRange();

	EAttribute getGauge_ZeroPos();

	EClass getDigitalClock();

	EClass getValue();

	EAttribute getValue_Value();

	EAttribute getValue_Frame();

	EClass getRectangle();

	EAttribute getRectangle_X();

	EAttribute getRectangle_Y();

	EAttribute getRectangle_Width();

	EAttribute getRectangle_Height();

	EClass getSize();

	EAttribute getSize_Width();

	EAttribute getSize_Height();

	EClass getRange();

	EAttribute getRange_Min();

	EAttribute getRange_Max();

	EClass getFrame();

	EAttribute getFrame_Row();

	EAttribute getFrame_Column();

	EClass getCabviewStimulus();

	EAttribute getCabviewStimulus_Type();

	EAttribute getCabviewStimulus_Value();

	EAttribute getCabviewStimulus_Min();

	EAttribute getCabviewStimulus_Max();

	EAttribute getCabviewStimulus_PositionCount();

	EClass getCabviewStimuliOwner();

	EAttribute getCabviewStimuliOwner_ModificationDate();

	EReference getCabviewStimuliOwner_Stimuli();

	EClass getDecoderCabviewContributor();

	EReference getDecoderCabviewContributor_Cabview();

	EEnum getCabviewType();

	EEnum getControlType();

	EEnum getControlDirection();

	EEnum getControlOrientation();

	CabviewFactory getCabviewFactory();

	/**
	 * Constants read once from eINSTANCE when the interface is first used, so code can compare
	 * features without calling the accessors.
	 */
	interface Literals {
		EClass CABVIEW = eINSTANCE.getCabview();

		EAttribute CABVIEW__NAME = eINSTANCE.getCabview_Name();

		EAttribute CABVIEW__TYPE = eINSTANCE.getCabview_Type();

		EAttribute CABVIEW__CVF_NAME = eINSTANCE.getCabview_CVFName();

		EReference CABVIEW__CVF_FILE = eINSTANCE.getCabview_CVFFile();

		EAttribute CABVIEW__IMPORTED_BY = eINSTANCE.getCabview_ImportedBy();

		EAttribute CABVIEW__AUTHOR = eINSTANCE.getCabview_Author();

		EReference CABVIEW__DOCUMENTATION = eINSTANCE.getCabview_Documentation();

		EReference CABVIEW__LICENCE = eINSTANCE.getCabview_Licence();

		EReference CABVIEW__ACE_FILE = eINSTANCE.getCabview_ACEFile();

		EReference CABVIEW__ENGINE_DEFINITION = eINSTANCE.getCabview_EngineDefinition();

		EReference CABVIEW__CONTROL = eINSTANCE.getCabview_Control();

		EClass ENGINE_DEFINITION = eINSTANCE.getEngineDefinition();

		EClass CONTROL = eINSTANCE.getControl();

		EAttribute CONTROL__ID = eINSTANCE.getControl_Id();

		/**
		 * The control type by which the controller groups controls into stimuli.
		 */
		EAttribute CONTROL__TYPE = eINSTANCE.getControl_Type();

		EReference CONTROL__POSITION = eINSTANCE.getControl_Position();

		EReference CONTROL__ACE_FILE = eINSTANCE.getControl_ACEFile();

		EAttribute CONTROL__DIRECTION = eINSTANCE.getControl_Direction();

		EAttribute CONTROL__ORIENTATION = eINSTANCE.getControl_Orientation();

		EReference CONTROL__IMAGE_SIZE = eINSTANCE.getControl_ImageSize();

		EReference CONTROL__VALUE = eINSTANCE.getControl_Value();

		EReference CONTROL__FRAME = eINSTANCE.getControl_Frame();

		EAttribute CONTROL__MOUSE_CONTROL = eINSTANCE.getControl_MouseControl();

		EAttribute CONTROL__STYLE = eINSTANCE.getControl_Style();

		EClass DIAL = eINSTANCE.getDial();

		EReference DIAL__SCALE_RANGE = eINSTANCE.getDial_ScaleRange();

		EReference DIAL__SCALE_POS = eINSTANCE.getDial_ScalePos();

		EAttribute DIAL__PIVOT = eINSTANCE.getDial_Pivot();

		EClass GAUGE = eINSTANCE.getGauge();

		EReference GAUGE__AREA = eINSTANCE.getGauge_Area();

		EReference GAUGE__SCALE_RANGE = eINSTANCE.getGauge_ScaleRange();

		EAttribute GAUGE__ZERO_POS = eINSTANCE.getGauge_ZeroPos();

		EClass DIGITAL_CLOCK = eINSTANCE.getDigitalClock();

		EClass VALUE = eINSTANCE.getValue();

		EAttribute VALUE__VALUE = eINSTANCE.getValue_Value();

		EAttribute VALUE__FRAME = eINSTANCE.getValue_Frame();

		EClass RECTANGLE = eINSTANCE.getRectangle();

		EAttribute RECTANGLE__X = eINSTANCE.getRectangle_X();

		EAttribute RECTANGLE__Y = eINSTANCE.getRectangle_Y();

		EAttribute RECTANGLE__WIDTH = eINSTANCE.getRectangle_Width();

		EAttribute RECTANGLE__HEIGHT = eINSTANCE.getRectangle_Height();

		EClass SIZE = eINSTANCE.getSize();

		EAttribute SIZE__WIDTH = eINSTANCE.getSize_Width();

		EAttribute SIZE__HEIGHT = eINSTANCE.getSize_Height();

		EClass RANGE = eINSTANCE.getRange();

		EAttribute RANGE__MIN = eINSTANCE.getRange_Min();

		EAttribute RANGE__MAX = eINSTANCE.getRange_Max();

		EClass FRAME = eINSTANCE.getFrame();

		EAttribute FRAME__ROW = eINSTANCE.getFrame_Row();

		EAttribute FRAME__COLUMN = eINSTANCE.getFrame_Column();

		EClass CABVIEW_STIMULUS = eINSTANCE.getCabviewStimulus();

		EAttribute CABVIEW_STIMULUS__TYPE = eINSTANCE.getCabviewStimulus_Type();

		EAttribute CABVIEW_STIMULUS__VALUE = eINSTANCE.getCabviewStimulus_Value();

		EAttribute CABVIEW_STIMULUS__MIN = eINSTANCE.getCabviewStimulus_Min();

		EAttribute CABVIEW_STIMULUS__MAX = eINSTANCE.getCabviewStimulus_Max();

		EAttribute CABVIEW_STIMULUS__POSITION_COUNT = eINSTANCE.getCabviewStimulus_PositionCount();

		EClass CABVIEW_STIMULI_OWNER = eINSTANCE.getCabviewStimuliOwner();

		/**
		 * The form page binds to this attribute to learn when the stimuli were rebuilt.
		 */
		EAttribute CABVIEW_STIMULI_OWNER__MODIFICATION_DATE = eINSTANCE.getCabviewStimuliOwner_ModificationDate();

		EReference CABVIEW_STIMULI_OWNER__STIMULI = eINSTANCE.getCabviewStimuliOwner_Stimuli();

		EClass DECODER_CABVIEW_CONTRIBUTOR = eINSTANCE.getDecoderCabviewContributor();

		/**
		 * The controller's adapter compares each notification's feature with this reference before
		 * rebuilding.
		 */
		EReference DECODER_CABVIEW_CONTRIBUTOR__CABVIEW = eINSTANCE.getDecoderCabviewContributor_Cabview();

		EEnum CABVIEW_TYPE = eINSTANCE.getCabviewType();

		EEnum CONTROL_TYPE = eINSTANCE.getControlType();

		EEnum CONTROL_DIRECTION = eINSTANCE.getControlDirection();

		EEnum CONTROL_ORIENTATION = eINSTANCE.getControlOrientation();

	}

} //CabviewPackage
