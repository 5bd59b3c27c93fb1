/*
 * Builds a steel-styled cab for one DCC decoder: an LCD dashboard showing the bound Decoder's
 * name, address, direction, traction steps, speed, function bits and image; throttle, stop and
 * direction knobs; and a stack of panels that a joystick switches between. Every control works on
 * the model reached through getBinder(). User gestures look up a DecoderController for that
 * Decoder and call setDecoderSpeedAndDirection. Model changes come back through a
 * BinderMultiFeature into updateValues, which repaints only the widgets tied to the changed
 * feature. Dropping text on the LCD rebinds the handler to another decoder, and buildPanels fills
 * the stack whose visible panel is chosen by index.
 */
package org.d2002.mytrain.cube.dcc.gui.ewidget.handler;

import org.d2002.mytrain.core.emf.ewidget.binder.BinderGUI;
import org.d2002.mytrain.core.emf.ewidget.binder.BinderMultiFeature;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManagerComposite;
import org.d2002.mytrain.core.manager.model.externalresourcecontainer.ExternalResourceHelper;
import org.d2002.mytrain.cube.dcc.Activator;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.swt.customwidget.MouseWheelListener;
import org.d2002.swt.widget.knobman.Knob;
import org.d2002.swt.widget.knobman.Knob.GestureDirection;
import org.d2002.swt.widget.knobman.Knob.GestureMode;
import org.d2002.swt.widget.knobman.Knob.NotificationPolicy;
import org.d2002.swt.widget.steelseries4rap.EnumSteelBackgroundColor;
import org.d2002.swt.widget.steelseries4rap.SteelJoystick;
import org.d2002.swt.widget.steelseries4rap.SteelLCD;
import org.d2002.swt.widget.steelseries4rap.SteelLCDText;
import org.d2002.swt.widget.steelseries4rap.SteelPlate;
import org.d2002.util.misc.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class DecoderHandlerSteel2 extends AbstractDecoderHandlerSteel
{
   private SteelLCD steelLCD;
   private SteelLCDText lcdName;
   private SteelLCDText lcdDrivingMode;
   private SteelLCDText lcdTraction;
   private SteelLCDText lcdFunction;
   private SteelLCDText lcdSpeed;
   private SteelLCDText lcdAddress;
   private Browser browserDecoderImage;
   private SteelPlate steelPlate;
   private Composite compositeControlBoards;
   private SteelLCDText lcdNormal;
   private SteelLCDText lcdReverse;
   /**
    * Row holding the normal-direction arrow, the speed readout and the reverse-direction arrow,
    * laid out with no spacing or margins.
    */
   private Composite composite_1;
   private Knob knobSTOP;
   private Knob knobThrottle;
   private Knob knobDirection;
   private Composite compositeDashBoard;
   private Composite compositeDashControl;
   private Composite compositeStackControl;
   private SteelJoystick steelJoystick;
   private Composite compositeDash;
   private Composite compositeStack;
   private StackLayout compositeStackLayout;
   /**
    * Keeps the feature-level listener that routes every change of the bound Decoder into
    * updateValues.
    */
   private BinderMultiFeature multibinder;
   /**
    * Index of the panel shown in compositeStack; stays -1 until buildPanels selects the first
    * panel, so the move methods need a built stack first.
    */
   private int currentPanelIndex = -1;

   public DecoderHandlerSteel2(Composite parent, int style)
   {
      super(parent, style);
      setSize(480, 320);
      setLayout(new GridLayout(1, false));

      steelPlate = new SteelPlate(this, SWT.NONE);
      steelPlate.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
      steelPlate.setBackgroundColor(EnumSteelBackgroundColor.BRUSHED_METAL);
      steelPlate.setLayout(new GridLayout(1, false));

      // Dash board
      compositeDashBoard = new Composite(steelPlate, SWT.NONE);
      compositeDashBoard.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
      GridLayout gl_compositeDashBoard = new GridLayout(2, false);
      gl_compositeDashBoard.marginHeight = 0;
      gl_compositeDashBoard.marginWidth = 0;
      compositeDashBoard.setLayout(gl_compositeDashBoard);

      // Dash mini
      compositeDash = new Composite(compositeDashBoard, SWT.NONE);
      GridLayout gl_compositeDash = new GridLayout(2, false);
      gl_compositeDash.marginHeight = 0;
      gl_compositeDash.marginWidth = 0;
      compositeDash.setLayout(gl_compositeDash);
      GridData gd_compositeDash = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
      gd_compositeDash.widthHint = 340;
      compositeDash.setLayoutData(gd_compositeDash);

      // Empty 32x32 cell in the first column of the two-column dash; the LCD beside it spans two
      // rows.
      final Label labelReserved = new Label(compositeDash, SWT.NONE);
      GridData gd_labelReserved = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
      gd_labelReserved.heightHint = 32;
      gd_labelReserved.widthHint = 32;
      labelReserved.setLayoutData(gd_labelReserved);

      // THIS IS THE REAL LCD, ACCEPTS DROP AND MOUSE WHEEL
      steelLCD = new SteelLCD(compositeDash, SWT.NONE);
      // Two-row vertical span and END alignment keep the LCD against the right edge of the
      // 340-pixel-wide dash.
      GridData gd_steelLCD = new GridData(SWT.END, SWT.CENTER, true, true, 1, 2);
      gd_steelLCD.heightHint = 150;
      gd_steelLCD.widthHint = 300;
      steelLCD.setLayoutData(gd_steelLCD);
      steelLCD.setSize(340, 150);
      steelLCD.setLayout(new GridLayout(3, false));

      // Only text drops are accepted; the dropped string is treated as a decoder identifier, not
      // as a decoder object.
      final DropTarget dt = new DropTarget(steelLCD, DND.DROP_MOVE);
      dt.setTransfer(new Transfer[] { TextTransfer.getInstance() });
      dt.addDropListener(new DropTargetAdapter()
      {
         public void drop(DropTargetEvent event)
         {
            // An identifier that matches no decoder gives null and the drop is ignored, so the
            // binder keeps its current model.
            Decoder decoder = CommandStationManager.getInstance().getDecoderID(event.data.toString());
            if (decoder != null)
               getBinder().setModel(decoder);
         }
      });
      steelLCD.setEnabledMouseWheel(true);
      steelLCD.addMouseWheelListener(new MouseWheelListener()
      {
         @Override
         public void mouseWheelMoved(Event e)
         {
            try
            {
               // The controller is resolved from whatever Decoder is bound at the moment of the
               // event, so a rebind by drop takes effect on the next wheel step.
               DecoderController controller = (DecoderController) FactoryManager.getInstance().getController((EObject) getBinder().getEValue(), true);
               // New speed is the throttle knob position plus the wheel delta, with the direction
               // taken from the model; for example throttle 10 and detail 3 send speed 13.
               controller.setDecoderSpeedAndDirection(knobThrottle.getSelection() + e.detail, ((Decoder) controller.getModel()).getDirection());
            }
            catch (Throwable ex)
            {
               // Any failure, including a null binding or a cast error, is shown in an error box
               // instead of escaping the SWT event loop.
               Activator.logger.openErrorBox(Logger.getLocalizedMessage(ex));
            }
         }
      });
      // END OF SPECIAL ZONE

      lcdName = new SteelLCDText(steelLCD, SWT.NONE);
      // Name spans two of the LCD's three columns, leaving the third for the image browser.
      lcdName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
      lcdName.setTextValue("?");
      lcdName.setAutoScrolling(true);

      browserDecoderImage = new Browser(steelLCD, SWT.NONE);
      GridData gd_browserDecoderImage = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
      gd_browserDecoderImage.heightHint = 32;
      browserDecoderImage.setLayoutData(gd_browserDecoderImage);
      browserDecoderImage.addControlListener(new ControlListener()
      {
         public void controlMoved(ControlEvent e)
         {
         }

         public void controlResized(ControlEvent e)
         {
            // The image is redrawn on every resize because displayInBrowser fits it to the
            // browser's current size.
            updateValues(Cube_dccPackage.Literals.DECODER__IMAGE);
         }
      });

      lcdDrivingMode = new SteelLCDText(steelLCD, SWT.NONE);
      GridData gd_lcdDrivingMode = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
      gd_lcdDrivingMode.heightHint = 17;
      lcdDrivingMode.setLayoutData(gd_lcdDrivingMode);

      lcdAddress = new SteelLCDText(steelLCD, SWT.NONE);
      lcdAddress.setTextValue("@: ?");
      // The address fills the remaining width of its row; the driving-mode text next to it keeps a
      // fixed 17-pixel height.
      GridData gd_lcdDummy = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
      gd_lcdDummy.heightHint = 14;
      lcdAddress.setLayoutData(gd_lcdDummy);

      composite_1 = new Composite(steelLCD, SWT.NO_BACKGROUND);
      GridLayout gl_composite_1 = new GridLayout(3, false);
      gl_composite_1.verticalSpacing = 0;
      gl_composite_1.marginWidth = 0;
      gl_composite_1.marginHeight = 0;
      gl_composite_1.horizontalSpacing = 0;
      composite_1.setLayout(gl_composite_1);

      lcdNormal = new SteelLCDText(composite_1, SWT.NONE);
      GridData gd_lcdNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gd_lcdNormal.heightHint = 24;
      gd_lcdNormal.widthHint = 24;
      lcdNormal.setLayoutData(gd_lcdNormal);

      lcdSpeed = new SteelLCDText(composite_1, SWT.NONE);
      GridData gd_lcdSpeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gd_lcdSpeed.heightHint = 24;
      gd_lcdSpeed.widthHint = 75;
      lcdSpeed.setLayoutData(gd_lcdSpeed);
      // Placeholder value shown only until updateValues writes the decoder's kph text or "- - -".
      lcdSpeed.setNumericValue(571.4);
      lcdSpeed.setDecimals(1);

      lcdReverse = new SteelLCDText(composite_1, SWT.NONE);
      GridData gd_lcdReverse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gd_lcdReverse.heightHint = 24;
      gd_lcdReverse.widthHint = 24;
      lcdReverse.setLayoutData(gd_lcdReverse);

      lcdTraction = new SteelLCDText(steelLCD, SWT.NONE);
      // Traction and function rows each span all three LCD columns, below the name, address and
      // arrow rows.
      GridData gd_lcdTraction = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
      gd_lcdTraction.heightHint = 14;
      lcdTraction.setLayoutData(gd_lcdTraction);

      lcdFunction = new SteelLCDText(steelLCD, SWT.NONE);
      lcdFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
      // END OF WELL KNOWN ZONE

      compositeDashControl = new Composite(compositeDashBoard, SWT.NONE);
      GridLayout gl_compositeDashControl = new GridLayout(2, false);
      gl_compositeDashControl.marginWidth = 0;
      gl_compositeDashControl.marginHeight = 0;
      compositeDashControl.setLayout(gl_compositeDashControl);
      compositeDashControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

      knobThrottle = new Knob(compositeDashControl, SWT.NONE);
      GridData gd_knobThrottle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gd_knobThrottle.widthHint = 32;
      gd_knobThrottle.heightHint = 150;
      gd_knobThrottle.verticalSpan = 2;
      // The 29-frame slider image matches setPositionCount(29), giving selections 0 to 28, the
      // same range the traction script draws as 28 squares.
      knobThrottle.setImage(ResourceManager.getPluginImage("org.d2002.util", "/resources/knob/Slider2-29.png"), 29);
      knobThrottle.setKnobRotation(-Math.PI / 2);
      knobThrottle.setKnobRatio(1.5);
      knobThrottle.setGestureDirection(GestureDirection.Y_NEGATIVE);
      knobThrottle.setGestureSize(100);
      knobThrottle.setGestureMode(GestureMode.NORMAL);
      knobThrottle.setLayoutData(gd_knobThrottle);
      knobThrottle.setPositionCount(29);
      knobThrottle.setNotificationPolicy(NotificationPolicy.ON_RELEASE);
      knobThrottle.setEnabledMouseWheel(true);
      knobThrottle.addSelectionListener(new SelectionAdapter()
      {
         @Override
         public void widgetSelected(SelectionEvent e)
         {
            try
            {
               DecoderController controller = (DecoderController) FactoryManager.getInstance().getController((EObject) getBinder().getEValue(), true);
               // Sends the knob position as the speed and keeps the direction already stored in
               // the controller's model.
               controller.setDecoderSpeedAndDirection(knobThrottle.getSelection(), ((Decoder) controller.getModel()).getDirection());
            }
            catch (Throwable ex)
            {
               Activator.logger.openErrorBox(Logger.getLocalizedMessage(ex));
            }
         }
      });

      knobSTOP = new Knob(compositeDashControl, SWT.NONE);
      GridData gd_knobSTOP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gd_knobSTOP.widthHint = 64;
      gd_knobSTOP.heightHint = 64;
      knobSTOP.setImage(Knob.KNOB_ROUNDBUTTON96_RED);
      knobSTOP.setGestureMode(GestureMode.PRESS);
      knobSTOP.addText(0, -5, "Arret", SWT.COLOR_WHITE, "Arial", 8, SWT.BOLD);
      knobSTOP.addText(0, 5, "URGENCE", SWT.COLOR_WHITE, "Arial", 7, SWT.BOLD | SWT.ITALIC);
      knobSTOP.setKnobRatio(0.8);
      // Two positions with PRESS mode make this knob a push button whose selection is non-zero
      // while pressed.
      knobSTOP.setPositionCount(2);
      knobSTOP.setLayoutData(gd_knobSTOP);
      knobSTOP.addSelectionListener(new SelectionAdapter()
      {
         @Override
         public void widgetSelected(SelectionEvent e)
         {
            // Only a non-zero selection sends a command; selection 0 does nothing.
            if (knobSTOP.getSelection() > 0)
            {
               try
               {
                  DecoderController controller = (DecoderController) FactoryManager.getInstance().getController((EObject) getBinder().getEValue(), true);
                  // Speed is read from the bound Decoder, so a first press at speed 12 sends 0 and
                  // a second press, now at speed 0, sends -1.
                  if (((Decoder) getBinder().getEValue()).getSpeed() == 0)
                  {
                     // already stopped, now emergency stop
                     controller.setDecoderSpeedAndDirection(-1, DccDirection.UNDEFINED);
                  }
                  else
                  {
                     // drop speed to 0
                     controller.setDecoderSpeedAndDirection(0, DccDirection.UNDEFINED);
                  }
               }
               catch (Throwable ex)
               {
                  Activator.logger.openErrorBox(Logger.getLocalizedMessage(ex));
               }
            }
         }
      });

      knobDirection = new Knob(compositeDashControl, SWT.NONE);
      GridData gd_knobDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gd_knobDirection.widthHint = 64;
      gd_knobDirection.heightHint = 64;
      knobDirection.setImage(Knob.KNOB_BLACK64);
      knobDirection.setGestureMode(GestureMode.NORMAL);
      knobDirection.setGestureSize(25);
      knobDirection.setKnobRatio(0.8);
      knobDirection.setPositionCount(2);
      knobDirection.setLayoutData(gd_knobDirection);
      knobDirection.addText(0, -28, "DIRECTION", SWTResourceManager.getColor(SWT.COLOR_WHITE), "Arial", 9, SWT.BOLD);
      // Position 0 is labelled with the first text and position 1 with the second, matching the
      // NORMAL/REVERSE mapping in the listener below.
      knobDirection.addTextC(35, 0, 0, 0, "AV", SWTResourceManager.getColor(SWT.COLOR_WHITE), "Arial", 9, SWT.BOLD);
      knobDirection.addTextC(35, 1, 0, 0, "AR", SWTResourceManager.getColor(SWT.COLOR_WHITE), "Arial", 9, SWT.BOLD);
      knobDirection.setNotificationPolicy(NotificationPolicy.ON_RELEASE);
      knobDirection.addSelectionListener(new SelectionAdapter()
      {
         @Override
         public void widgetSelected(SelectionEvent e)
         {
            try
            {
               DecoderController controller = (DecoderController) FactoryManager.getInstance().getController((EObject) getBinder().getEValue(), true);
               // Any change of direction also sends speed 0; position 0 maps to NORMAL and 1 to
               // REVERSE, the same mapping updateValues uses when it sets this knob.
               if (knobDirection.getSelection() == 0)
                  controller.setDecoderSpeedAndDirection(0, DccDirection.NORMAL);
               else
                  controller.setDecoderSpeedAndDirection(0, DccDirection.REVERSE);
            }
            catch (Throwable ex)
            {
               Activator.logger.openErrorBox(Logger.getLocalizedMessage(ex));
            }
         }
      });
      // END OF DASH BOARD

      // Control Non Dash board
      compositeControlBoards = new Composite(steelPlate, SWT.NONE);
      GridLayout gl_compositeControlBoards = new GridLayout(2, false);
      gl_compositeControlBoards.marginWidth = 0;
      gl_compositeControlBoards.marginHeight = 0;
      compositeControlBoards.setLayout(gl_compositeControlBoards);
      compositeControlBoards.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

      // Control composite -> stack layout
      compositeStack = new Composite(compositeControlBoards, SWT.NONE);
      GridData gd_compositeStack = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
      gd_compositeStack.widthHint = 340;
      compositeStack.setLayoutData(gd_compositeStack);
      compositeStackLayout = new StackLayout();
      compositeStack.setLayout(compositeStackLayout);

      // joystick control composite
      compositeStackControl = new Composite(compositeControlBoards, SWT.NONE);
      GridLayout gl_compositeStackControl = new GridLayout(1, false);
      gl_compositeStackControl.marginWidth = 0;
      gl_compositeStackControl.marginHeight = 0;
      compositeStackControl.setLayout(gl_compositeStackControl);
      compositeStackControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

      steelJoystick = new SteelJoystick(compositeStackControl, SWT.NONE);
      GridData gd_steelJoystick = new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1);
      gd_steelJoystick.heightHint = 96;
      gd_steelJoystick.widthHint = 96;
      steelJoystick.setLayoutData(gd_steelJoystick);
      steelJoystick.addSelectionListener(new SelectionListener()
      {
         // Starting at 4 keeps the first event from counting as a 3-to-4 transition.
         private int lastDetail = 4;

         @Override
         public void widgetSelected(SelectionEvent e)
         {
            // Defaults to true so that panel switching still works when the top control is not an
            // IDecoderPanel; a panel that returns false consumes the event.
            boolean change = true;

            try
            {
               if (compositeStackLayout.topControl instanceof IDecoderPanel)
               {
                  IDecoderPanel panel = (IDecoderPanel) compositeStackLayout.topControl;
                  change = panel.notifyJoystickChange(e);
               }

               if (change)
               {
                  // switch panel when the joystick goes from detail 3 to detail 4 while pushed far left or right
                  if (e.x < -750 && e.detail == 4 && lastDetail == 3)
                     moveToPreviousPanel();

                  if (e.x > 750 && e.detail == 4 && lastDetail == 3)
                     moveToNextPanel();
               }
            }
            catch (Exception e2)
            {
               // Errors from the panel or from switching are logged, not shown, because joystick
               // events arrive continuously.
               Activator.logger.error(e2);
            }

            // Recorded after every event, even one that threw, so the next event compares against
            // the latest detail.
            lastDetail = e.detail;
         }

         public void widgetDefaultSelected(SelectionEvent e)
         {
         }
      });

      // define the lcd for function as function of state
      String script = new String();
      // Bit 0 of the function state draws the FL label; bits 1 to 12 draw numbered boxes 22 pixels
      // apart on the top row, and bits 13 to 25 draw boxes 13 to 25 on a second row 17 pixels
      // lower. For example state 5 (bits 0 and 2) shows FL and 2.
      script += "if (args[0] & 1) mainCtx.drawRoundedText(4,0,20,15,'FL',-1,1.25,2,0,'bolder');";
      script += "for (i = 1; i <= 12; i++) {";
      script += "if (args[0] & (1<<i)) mainCtx.drawRoundedText(4+i *22,0,20,15,i,-1,1.25,2,0,'bold');";
      script += "}";
      script += "for (i = 0; i <= 12; i++) {";
      script += "if (args[0] & (1<<(i+13))) mainCtx.drawRoundedText(4+i *22,17,20,15,i+13,-1,1.25,2,0,'bold')";
      script += "}";
      // The function LCD starts with -1 as its script argument, the same value updateValues passes
      // when no decoder is bound.
      lcdFunction.setScript(script, -1);
      // define the lcd for workaround traction as function of state
      script = "for (i = 0; i < args[0]; i++) mainCtx.fillRect(6+i*10,1,8,8);";
      // Math.max clamps the start at 0, so a negative speed such as the -1 sent by the stop knob
      // draws all 28 outlines.
      script += "for (i = Math.max(0,args[0]); i < 28; i++) mainCtx.strokeRect(6.5+i*10,1.5,7,7);";
      lcdTraction.setScript(script, 14);
      // define the lcd for normal traction as function of state
      script = "mainCtx.beginPath();";
      script += "mainCtx.moveTo(1.5, height/2);";
      script += "mainCtx.lineTo(width-1.5, 1.5);";
      script += "mainCtx.lineTo(width-1.5, height-1.5);";
      script += "mainCtx.lineTo(1.5, height/2);";
      script += "if (args[0]) {mainCtx.fill();} else {mainCtx.stroke();}";
      script += "mainCtx.closePath();";
      lcdNormal.setScript(script, true);
      // define the lcd for reverse traction as function of state
      script = "mainCtx.beginPath();";
      script += "mainCtx.moveTo(width-1.5, height/2);";
      script += "mainCtx.lineTo(1.5, 1.5);";
      script += "mainCtx.lineTo(1.5, height-1.5);";
      script += "mainCtx.lineTo(width-1.5, height/2);";
      script += "if (args[0]) {mainCtx.fill();} else {mainCtx.stroke();}";
      script += "mainCtx.closePath();";
      lcdReverse.setScript(script, true);

      // Each change of the bound Decoder arrives here with the changed feature, so updateValues
      // can refresh only the affected widgets.
      multibinder = new BinderMultiFeature<Decoder>((BinderGUI) getBinder())
      {
         @Override
         protected void notifyValueChangedGUI(EStructuralFeature feature)
         {
            try
            {
               updateValues(feature);
            }
            catch (Throwable e)
            {
               // The exception is printed and swallowed so a failing repaint does not propagate
               // back into the binder's notification.
               e.printStackTrace();
            }
         }
      };

      // Called last, after every widget that updateValues touches exists, because buildPanels
      // forces a binder notification.
      buildPanels();
   }

   /**
    * Disposes every panel in the stack; currentPanelIndex and the stack's topControl are left as
    * they are.
    */
   protected void unbuildPanels()
   {
      Control[] children = compositeStack.getChildren();
      for (int i = 0; i < children.length; i++)
         children[i].dispose();
   }

   /**
    * Creates the decoder panels for the bound Decoder as children of compositeStack, refreshes all
    * views, then shows the first panel.
    */
   protected void buildPanels()
   {
      // create the composite panel
      FactoryManager.getInstance().createSWTControl(Activator.UWL_DECODERPANEL, (Decoder) getBinder().getEValue(), new UWLInceptionManagerComposite(compositeStack));
      // Forcing a notification pushes the current model state into the new panels and the
      // dashboard right after creation.
      getBinder().forceNotification();
      // With no panel created, the selection is left unchanged, because setCurrentPanelIndex
      // asserts a valid index.
      if (compositeStack.getChildren().length > 0)
         setCurrentPanelIndex(0);
   }

   public int getCurrentPanelIndex()
   {
      return currentPanelIndex;
   }

   /**
    * Switches the visible panel; index must satisfy 0 <= index < number of panels, otherwise an
    * Assert fails before anything changes.
    */
   public void setCurrentPanelIndex(int index)
   {
      Assert.isTrue(index >= 0);
      Assert.isTrue(index < compositeStack.getChildren().length);
      // The outgoing panel is told it is hidden before topControl is replaced, which is the only
      // point where it is still reachable.
      if (compositeStackLayout.topControl instanceof IDecoderPanel)
      {
         IDecoderPanel panel = (IDecoderPanel) compositeStackLayout.topControl;
         panel.notifyHide();
      }
      Control panel = compositeStack.getChildren()[index];
      compositeStackLayout.topControl = panel;
      currentPanelIndex = index;
      if (compositeStackLayout.topControl instanceof IDecoderPanel)
      {
         IDecoderPanel panel2 = (IDecoderPanel) compositeStackLayout.topControl;
         panel2.notifyShow();
      }
      // StackLayout shows the new topControl only after the composite is laid out again.
      compositeStack.layout();
   }

   /**
    * Wraps around: with 3 panels, index 2 goes to 0, any other index goes up by one.
    */
   public void moveToNextPanel()
   {
      if (currentPanelIndex == compositeStack.getChildren().length - 1)
         setCurrentPanelIndex(0);
      else
         setCurrentPanelIndex(currentPanelIndex + 1);
   }

   /**
    * Wraps around: index 0 goes to the last panel, so with 3 panels it goes to 2; any other index
    * goes down by one.
    */
   public void moveToPreviousPanel()
   {
      if (currentPanelIndex == 0)
         setCurrentPanelIndex(compositeStack.getChildren().length - 1);
      else
         setCurrentPanelIndex(currentPanelIndex - 1);
   }

   /**
    * Exposes the panel stack, whose children are the panels addressed by setCurrentPanelIndex.
    */
   public Composite getPanelStack()
   {
      return compositeStack;
   }

   /**
    * Empty so that SWT's subclass check does not reject this widget subclass.
    */
   @Override
   protected void checkSubclass()
   {
   }

   /**
    * Refreshes the dashboard from the bound Decoder; a null feature means refresh everything,
    * otherwise only the widgets tied to that feature change.
    */
   private void updateValues(EStructuralFeature feature)
   {
      Decoder decoder = (Decoder) getBinder().getEValue();

      // With no decoder bound, every readout goes back to its placeholder, the arrows go unlit and
      // the traction bar is empty, whatever feature was passed.
      if (decoder == null)
      {
         lcdName.setTextValue("<no decoder>");
         lcdAddress.setTextValue("@: ?");
         lcdFunction.setScriptArgs(-1);
         lcdNormal.setScriptArgs(false);
         lcdReverse.setScriptArgs(false);
         lcdTraction.setScriptArgs(0);
         browserDecoderImage.setText("");
         lcdSpeed.setTextValue("- - -");
      }
      else
      {
         // The null test comes first, so equals is never called on a null feature.
         if (feature == null || feature.equals(Cube_dccPackage.Literals.FOLDER_ITEM__NAME))
            lcdName.setTextValue(decoder.getName() == null ? "?" : decoder.getName());
         if (feature == null || feature.equals(Cube_dccPackage.Literals.DECODER__ADDRESS))
            lcdAddress.setTextValue("@: " + decoder.getAddress());
         if (feature == null || feature.equals(Cube_dccPackage.Literals.DECODER__FUNCTION_STATE))
            lcdFunction.setScriptArgs(decoder.getFunctionState());

         // Direction and speed share one block because the arrows, the traction bar and both knobs
         // all depend on the pair.
         if (feature == null || feature.equals(Cube_dccPackage.Literals.DECODER__DIRECTION) || feature.equals(Cube_dccPackage.Literals.DECODER__SPEED))
         {
            // Speed is shown the same way for every direction; only the arrows and the direction
            // knob differ, and UNDEFINED lights no arrow but puts the knob at position 0, as
            // NORMAL does.
            switch (decoder.getDirection())
            {
               case UNDEFINED:
                  lcdNormal.setScriptArgs(false);
                  lcdReverse.setScriptArgs(false);
                  lcdTraction.setScriptArgs(decoder.getSpeed());
                  knobDirection.setSelection(0);
                  // Setting the throttle from the model keeps the knob in step with speed changes
                  // made by other controls, such as the stop and direction knobs.
                  knobThrottle.setSelection(decoder.getSpeed());
                  break;
               case NORMAL:
                  lcdNormal.setScriptArgs(true);
                  lcdReverse.setScriptArgs(false);
                  lcdTraction.setScriptArgs(decoder.getSpeed());
                  knobDirection.setSelection(0);
                  knobThrottle.setSelection(decoder.getSpeed());
                  break;
               case REVERSE:
                  lcdNormal.setScriptArgs(false);
                  lcdReverse.setScriptArgs(true);
                  lcdTraction.setScriptArgs(decoder.getSpeed());
                  knobDirection.setSelection(1);
                  knobThrottle.setSelection(decoder.getSpeed());
                  break;
               default:
                  break;
            }
         }

         if (feature == null || feature.equals(Cube_dccPackage.Literals.DECODER__KPH))
            lcdSpeed.setTextValue(decoder.getKph());

         if (feature == null || feature.equals(Cube_dccPackage.Literals.DECODER__IMAGE))
            ExternalResourceHelper.displayInBrowser(((Decoder) getBinder().getEValue()).getImage(), browserDecoderImage, 4, 4, Activator.getDefault()
                  .registerPluginResource("/icons/MissingImageEngine.png"), Activator.getDefault().registerPluginResource("/icons/NoImageEngine.png"));
      }
   }

   /**
    * Returns the brushed-metal plate that holds the whole dashboard and the panel area.
    */
   @Override
   public SteelPlate getSteelPlate()
   {
      return steelPlate;
   }
}
