/*
 * Models one cab-view control with several kinds of feature. Its scalar attributes are id, type,
 * direction, orientation, mouseControl and style. It owns three single child objects (position,
 * imageSize, frame) and a list of values, and holds a non-owned, proxy-resolving reference to a
 * resource descriptor in aceFile. Each public setter for a child detaches the old child and
 * attaches the new one with eInverseRemove and eInverseAdd, then calls the matching basicSet,
 * which swaps the field and adds its notification to one NotificationChain that is dispatched at
 * the end. The reflective switches route feature IDs onto these methods, so reflective edits
 * notify listeners exactly as direct setter calls do.
 */
package org.d2002.mytrain.cube.cabview.model.Cabview.impl;

import java.util.Collection;
import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.cube.cabview.model.Cabview.CabviewPackage;
import org.d2002.mytrain.cube.cabview.model.Cabview.Control;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlDirection;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlOrientation;
import org.d2002.mytrain.cube.cabview.model.Cabview.ControlType;
import org.d2002.mytrain.cube.cabview.model.Cabview.Frame;
import org.d2002.mytrain.cube.cabview.model.Cabview.Rectangle;
import org.d2002.mytrain.cube.cabview.model.Cabview.Size;
import org.d2002.mytrain.cube.cabview.model.Cabview.Value;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/** An implementation of the model object 'Control'. */
public class ControlImpl extends EObjectImpl implements Control {
	/**
	 * The id defaults to null, so eIsSet reports it set for any non-null string, including "".
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * The type, direction and orientation setters replace null with these enum defaults, so those
	 * fields are never null.
	 */
	protected static final ControlType TYPE_EDEFAULT = ControlType.UNKNOWN;

	protected ControlType type = TYPE_EDEFAULT;

	/**
	 * An owned child; change it through setPosition so the child's container link stays in step,
	 * because assigning the field directly skips that step.
	 */
	protected Rectangle position;

	/**
	 * A cross-reference, not an owned child: this control does not contain the descriptor, and the
	 * field may hold an unresolved proxy until getACEFile resolves it.
	 */
	protected ExternalResourceDescriptor aceFile;

	protected static final ControlDirection DIRECTION_EDEFAULT = ControlDirection.INCREASING;

	protected ControlDirection direction = DIRECTION_EDEFAULT;

	protected static final ControlOrientation ORIENTATION_EDEFAULT = ControlOrientation.HORIZONTAL;

	protected ControlOrientation orientation = ORIENTATION_EDEFAULT;

	protected Size imageSize;

	/**
	 * Null until getValue first runs; from then on it is the owning list of Value children.
	 */
	protected EList<Value> value;

	protected Frame frame;

	protected static final int MOUSE_CONTROL_EDEFAULT = 0;

	protected int mouseControl = MOUSE_CONTROL_EDEFAULT;

	/**
	 * The style default is the empty string, not null, so a fresh control has style "" and only ""
	 * counts as unset.
	 */
	protected static final String STYLE_EDEFAULT = "";

	protected String style = STYLE_EDEFAULT;

	protected ControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CabviewPackage.Literals.CONTROL;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__ID, oldId, id));
	}

	@Override
	public ControlType getType() {
		return type;
	}

	@Override
	public void setType(ControlType newType) {
		ControlType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__TYPE, oldType, type));
	}

	@Override
	public Rectangle getPosition() {
		return position;
	}

	/**
	 * The low-level half of setPosition only swaps the field and queues a notification; it leaves
	 * the child's container link alone, because setPosition has already handled it or the call
	 * comes from the child's side through eInverseRemove.
	 */
	public NotificationChain basicSetPosition(Rectangle newPosition, NotificationChain msgs) {
		Rectangle oldPosition = position;
		position = newPosition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__POSITION, oldPosition, newPosition);
			// The first notification starts the chain and later ones are appended, so the whole
			// change is sent together once both ends are updated.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPosition(Rectangle newPosition) {
		// This is an identity check: setting the same object again skips the inverse steps and
		// sends only a SET with equal old and new values.
		if (newPosition != position) {
			NotificationChain msgs = null;
			if (position != null)
				msgs = ((InternalEObject)position).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CONTROL__POSITION, null, msgs);
			if (newPosition != null)
				msgs = ((InternalEObject)newPosition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CONTROL__POSITION, null, msgs);
			msgs = basicSetPosition(newPosition, msgs);
			// The notifications from both children and from this control are sent only now, after
			// all three objects agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__POSITION, newPosition, newPosition));
	}

	@Override
	public ExternalResourceDescriptor getACEFile() {
		// Proxies are resolved lazily on read: when the stored descriptor is a proxy,
		// eResolveProxy tries to load it and the field is replaced with the result.
		if (aceFile != null && aceFile.eIsProxy()) {
			InternalEObject oldACEFile = (InternalEObject)aceFile;
			aceFile = (ExternalResourceDescriptor)eResolveProxy(oldACEFile);
			// RESOLVE is sent only when resolution returned a different object; a proxy that
			// cannot be resolved stays in the field and is returned as it is.
			if (aceFile != oldACEFile) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CabviewPackage.CONTROL__ACE_FILE, oldACEFile, aceFile));
			}
		}
		return aceFile;
	}

	/**
	 * Returns the raw field without resolving it, so the result may be a proxy; eGet uses this
	 * when resolve is false.
	 */
	public ExternalResourceDescriptor basicGetACEFile() {
		return aceFile;
	}

	@Override
	public void setACEFile(ExternalResourceDescriptor newACEFile) {
		// Unlike the setters for owned children, this makes no inverse calls and has no identity
		// check, so a SET is sent even when the value is unchanged.
		ExternalResourceDescriptor oldACEFile = aceFile;
		aceFile = newACEFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__ACE_FILE, oldACEFile, aceFile));
	}

	@Override
	public ControlDirection getDirection() {
		return direction;
	}

	@Override
	public void setDirection(ControlDirection newDirection) {
		ControlDirection oldDirection = direction;
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__DIRECTION, oldDirection, direction));
	}

	@Override
	public ControlOrientation getOrientation() {
		return orientation;
	}

	@Override
	public void setOrientation(ControlOrientation newOrientation) {
		ControlOrientation oldOrientation = orientation;
		orientation = newOrientation == null ? ORIENTATION_EDEFAULT : newOrientation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__ORIENTATION, oldOrientation, orientation));
	}

	@Override
	public Size getImageSize() {
		return imageSize;
	}

	/**
	 * Follows the same pattern as basicSetPosition: the field swap plus a queued notification,
	 * with no container bookkeeping.
	 */
	public NotificationChain basicSetImageSize(Size newImageSize, NotificationChain msgs) {
		Size oldImageSize = imageSize;
		imageSize = newImageSize;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__IMAGE_SIZE, oldImageSize, newImageSize);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setImageSize(Size newImageSize) {
		// The same identity check and detach, attach and dispatch order as setPosition, applied to
		// the image size child.
		if (newImageSize != imageSize) {
			NotificationChain msgs = null;
			if (imageSize != null)
				msgs = ((InternalEObject)imageSize).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CONTROL__IMAGE_SIZE, null, msgs);
			if (newImageSize != null)
				msgs = ((InternalEObject)newImageSize).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CONTROL__IMAGE_SIZE, null, msgs);
			msgs = basicSetImageSize(newImageSize, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__IMAGE_SIZE, newImageSize, newImageSize));
	}

	@Override
	public EList<Value> getValue() {
		if (value == null) {
			// Adding a Value to this list makes this control its container and removes the Value
			// from any previous container.
			value = new EObjectContainmentEList<Value>(Value.class, this, CabviewPackage.CONTROL__VALUE);
		}
		return value;
	}

	@Override
	public Frame getFrame() {
		return frame;
	}

	/**
	 * Follows the same pattern as basicSetPosition for the frame child.
	 */
	public NotificationChain basicSetFrame(Frame newFrame, NotificationChain msgs) {
		Frame oldFrame = frame;
		frame = newFrame;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__FRAME, oldFrame, newFrame);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFrame(Frame newFrame) {
		// The same detach, attach and single dispatch order as setPosition, applied to the frame.
		if (newFrame != frame) {
			NotificationChain msgs = null;
			if (frame != null)
				msgs = ((InternalEObject)frame).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CONTROL__FRAME, null, msgs);
			if (newFrame != null)
				msgs = ((InternalEObject)newFrame).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CabviewPackage.CONTROL__FRAME, null, msgs);
			msgs = basicSetFrame(newFrame, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__FRAME, newFrame, newFrame));
	}

	@Override
	public int getMouseControl() {
		return mouseControl;
	}

	@Override
	public void setMouseControl(int newMouseControl) {
		int oldMouseControl = mouseControl;
		mouseControl = newMouseControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__MOUSE_CONTROL, oldMouseControl, mouseControl));
	}

	@Override
	public String getStyle() {
		return style;
	}

	@Override
	public void setStyle(String newStyle) {
		String oldStyle = style;
		// The style is stored as given; null is accepted and then counts as set, because it
		// differs from the "" default.
		style = newStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CabviewPackage.CONTROL__STYLE, oldStyle, style));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when an owned child is leaving this control; only this control's side is cleared
		// here, because the child updates its own container link.
		switch (featureID) {
			case CabviewPackage.CONTROL__POSITION:
				return basicSetPosition(null, msgs);
			case CabviewPackage.CONTROL__IMAGE_SIZE:
				return basicSetImageSize(null, msgs);
			case CabviewPackage.CONTROL__VALUE:
				// For the list, basicRemove removes that specific element without calling back
				// into it.
				return ((InternalEList<?>)getValue()).basicRemove(otherEnd, msgs);
			case CabviewPackage.CONTROL__FRAME:
				return basicSetFrame(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CabviewPackage.CONTROL__ID:
				return getId();
			case CabviewPackage.CONTROL__TYPE:
				return getType();
			case CabviewPackage.CONTROL__POSITION:
				return getPosition();
			case CabviewPackage.CONTROL__ACE_FILE:
				// The resolve flag picks between resolving the proxy and returning the raw field,
				// so a caller passing false never triggers loading of the referenced object.
				if (resolve) return getACEFile();
				return basicGetACEFile();
			case CabviewPackage.CONTROL__DIRECTION:
				return getDirection();
			case CabviewPackage.CONTROL__ORIENTATION:
				return getOrientation();
			case CabviewPackage.CONTROL__IMAGE_SIZE:
				return getImageSize();
			case CabviewPackage.CONTROL__VALUE:
				return getValue();
			case CabviewPackage.CONTROL__FRAME:
				return getFrame();
			case CabviewPackage.CONTROL__MOUSE_CONTROL:
				return getMouseControl();
			case CabviewPackage.CONTROL__STYLE:
				return getStyle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CabviewPackage.CONTROL__ID:
				setId((String)newValue);
				return;
			case CabviewPackage.CONTROL__TYPE:
				setType((ControlType)newValue);
				return;
			case CabviewPackage.CONTROL__POSITION:
				setPosition((Rectangle)newValue);
				return;
			case CabviewPackage.CONTROL__ACE_FILE:
				setACEFile((ExternalResourceDescriptor)newValue);
				return;
			case CabviewPackage.CONTROL__DIRECTION:
				setDirection((ControlDirection)newValue);
				return;
			case CabviewPackage.CONTROL__ORIENTATION:
				setOrientation((ControlOrientation)newValue);
				return;
			case CabviewPackage.CONTROL__IMAGE_SIZE:
				setImageSize((Size)newValue);
				return;
			case CabviewPackage.CONTROL__VALUE:
				// The list is replaced by clear then addAll on the same list object; newValue must
				// be a Collection, and every removed Value loses its container link.
				getValue().clear();
				getValue().addAll((Collection<? extends Value>)newValue);
				return;
			case CabviewPackage.CONTROL__FRAME:
				setFrame((Frame)newValue);
				return;
			case CabviewPackage.CONTROL__MOUSE_CONTROL:
				// Unboxing needs a non-null Integer here; null throws rather than restoring the
				// default.
				setMouseControl((Integer)newValue);
				return;
			case CabviewPackage.CONTROL__STYLE:
				setStyle((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CabviewPackage.CONTROL__ID:
				setId(ID_EDEFAULT);
				return;
			case CabviewPackage.CONTROL__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CabviewPackage.CONTROL__POSITION:
				// Unsetting goes through setPosition, so the old rectangle loses its container
				// link and listeners are notified.
				setPosition((Rectangle)null);
				return;
			case CabviewPackage.CONTROL__ACE_FILE:
				// This only drops the reference; the descriptor object itself is not changed.
				setACEFile((ExternalResourceDescriptor)null);
				return;
			case CabviewPackage.CONTROL__DIRECTION:
				setDirection(DIRECTION_EDEFAULT);
				return;
			case CabviewPackage.CONTROL__ORIENTATION:
				setOrientation(ORIENTATION_EDEFAULT);
				return;
			case CabviewPackage.CONTROL__IMAGE_SIZE:
				setImageSize((Size)null);
				return;
			case CabviewPackage.CONTROL__VALUE:
				getValue().clear();
				return;
			case CabviewPackage.CONTROL__FRAME:
				setFrame((Frame)null);
				return;
			case CabviewPackage.CONTROL__MOUSE_CONTROL:
				setMouseControl(MOUSE_CONTROL_EDEFAULT);
				return;
			case CabviewPackage.CONTROL__STYLE:
				// Unset restores "" rather than null, which matches what eIsSet treats as unset.
				setStyle(STYLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CabviewPackage.CONTROL__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case CabviewPackage.CONTROL__TYPE:
				return type != TYPE_EDEFAULT;
			case CabviewPackage.CONTROL__POSITION:
				return position != null;
			case CabviewPackage.CONTROL__ACE_FILE:
				// The field is tested without resolving it, so an unresolved proxy still counts as
				// set.
				return aceFile != null;
			case CabviewPackage.CONTROL__DIRECTION:
				return direction != DIRECTION_EDEFAULT;
			case CabviewPackage.CONTROL__ORIENTATION:
				return orientation != ORIENTATION_EDEFAULT;
			case CabviewPackage.CONTROL__IMAGE_SIZE:
				return imageSize != null;
			case CabviewPackage.CONTROL__VALUE:
				return value != null && !value.isEmpty();
			case CabviewPackage.CONTROL__FRAME:
				return frame != null;
			case CabviewPackage.CONTROL__MOUSE_CONTROL:
				return mouseControl != MOUSE_CONTROL_EDEFAULT;
			case CabviewPackage.CONTROL__STYLE:
				// With "" as the default this becomes !"".equals(style): setStyle(null) gives true
				// (set), and setStyle("") gives false (unset).
				return STYLE_EDEFAULT == null ? style != null : !STYLE_EDEFAULT.equals(style);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only scalar attributes are printed, and the children, the value list and aceFile are
		// left out; a fresh control adds " (id: null, type: UNKNOWN, direction: INCREASING,
		// orientation: HORIZONTAL, mouseControl: 0, style: )".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", type: ");
		result.append(type);
		result.append(", direction: ");
		result.append(direction);
		result.append(", orientation: ");
		result.append(orientation);
		result.append(", mouseControl: ");
		result.append(mouseControl);
		result.append(", style: ");
		result.append(style);
		result.append(')');
		return result.toString();
	}

} //ControlImpl
