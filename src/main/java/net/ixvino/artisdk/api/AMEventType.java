/*
 * Fifteen event types, each with a fixed integer code from 1 to 15 and a textual name.
 * getIntValue(String) parses a name into a constant, getStringValue turns a constant back into its
 * name, and getIntValue() returns the code. For every constant, parsing its own name gives back
 * the same constant, because the names are distinct and each one is matched.
 */
package net.ixvino.artisdk.api;

public enum AMEventType {
  EVT_INIT_COMPLETE(1),
  EVT_PAUSE_REQUEST(2),
  EVT_RESUME_REQUEST(3),
  EVT_AD_SHOW(4),
  EVT_AD_HIDE(5),
  EVT_AD_CLICK(6),
  EVT_LINEAR_AD_START(7),
  EVT_LINEAR_AD_PAUSE(8),
  EVT_LINEAR_AD_RESUME(9),
  EVT_LINEAR_AD_STOP(10),
  EVT_SESSION_END(11),
  EVT_AD_MISSED(12),
  EVT_ERROR(13),
  EVT_AD_SCREEN_TOUCH_DOWN(14),
  EVT_AD_SCREEN_TOUCH_UP(15);

  /**
   * The code is set explicitly in each constructor call, so reordering the declarations would not
   * change it.
   */
  private final int value;

  private AMEventType(int eventType) {
    this.value = eventType;
  }

  /**
   * Despite its name, this returns a constant, not an int. The match ignores case, so "ONADSHOW"
   * gives EVT_AD_SHOW. Null or unknown text also gives EVT_ERROR, which makes it look the same as
   * the literal "error".
   */
  public static AMEventType getIntValue(final String stringValue) {

    if (stringValue != null) {
      if (stringValue.equalsIgnoreCase("onInitComplete")) {
        return EVT_INIT_COMPLETE;
      } else if (stringValue.equalsIgnoreCase("onPauseRequest")) {
        return EVT_PAUSE_REQUEST;
      } else if (stringValue.equalsIgnoreCase("onResumeRequest")) {
        return EVT_RESUME_REQUEST;
      } else if (stringValue.equalsIgnoreCase("onAdShow")) {
        return EVT_AD_SHOW;
      } else if (stringValue.equalsIgnoreCase("onAdHide")) {
        return EVT_AD_HIDE;
      } else if (stringValue.equalsIgnoreCase("onClickAd")) {
        return EVT_AD_CLICK;
      } else if (stringValue.equalsIgnoreCase("onLinearStart")) {
        return EVT_LINEAR_AD_START;
      } else if (stringValue.equalsIgnoreCase("onLinearPause")) {
        return EVT_LINEAR_AD_PAUSE;
      } else if (stringValue.equalsIgnoreCase("onLinearResume")) {
        return EVT_LINEAR_AD_RESUME;
      } else if (stringValue.equalsIgnoreCase("onLinearStop")) {
        return EVT_LINEAR_AD_STOP;
      } else if (stringValue.equalsIgnoreCase("onSessionEnd")) {
        return EVT_SESSION_END;
      } else if (stringValue.equalsIgnoreCase("onAdMissed")) {
        return EVT_AD_MISSED;
      } else if (stringValue.equalsIgnoreCase("error")) {
        return EVT_ERROR;
      } else if (stringValue.equalsIgnoreCase("onAdScreenTouchDown")) {
        return EVT_AD_SCREEN_TOUCH_DOWN;
      } else if (stringValue.equalsIgnoreCase("onAdScreenTouchUp")) {
        return EVT_AD_SCREEN_TOUCH_UP;
      } else {
        return EVT_ERROR;
      }
    }

    return EVT_ERROR;
  }

  public static String getStringValue(final AMEventType amEventType) {

    // A null argument throws NullPointerException. EVT_ERROR shares the default branch, so any
    // constant without a case maps to "error".
    switch (amEventType) {
      case EVT_INIT_COMPLETE:
        return "onInitComplete";
      case EVT_PAUSE_REQUEST:
        return "onPauseRequest";
      case EVT_RESUME_REQUEST:
        return "onResumeRequest";
      case EVT_AD_SHOW:
        return "onAdShow";
      case EVT_AD_HIDE:
        return "onAdHide";
      case EVT_AD_CLICK:
        return "onClickAd";
      case EVT_LINEAR_AD_START:
        return "onLinearStart";
      case EVT_LINEAR_AD_PAUSE:
        return "onLinearPause";
      case EVT_LINEAR_AD_RESUME:
        return "onLinearResume";
      case EVT_LINEAR_AD_STOP:
        return "onLinearStop";
      case EVT_SESSION_END:
        return "onSessionEnd";
      case EVT_AD_MISSED:
        return "onAdMissed";
      case EVT_AD_SCREEN_TOUCH_DOWN:
        return "onAdScreenTouchDown";
      case EVT_AD_SCREEN_TOUCH_UP:
        return "onAdScreenTouchUp";
      case EVT_ERROR:
      default:
        return "error";
    }
  }

  /**
   * Returns the constructor code, from 1 for EVT_INIT_COMPLETE to 15 for EVT_AD_SCREEN_TOUCH_UP.
   */
  public int getIntValue() {
    return value;
  }
}
