package org.d2002.mytrain.core.model.MyTrain;

import org.eclipse.emf.ecore.EObject;

/** A representation of the model object 'Alarm Manager'. */
public interface AlarmManager extends EObject {
} // AlarmManager
