/*
 * Four playback states, each paired with a lowercase string form that getStringValue returns.
 */
package net.ixvino.artisdk.api;

public enum AMContentState {
	VIDEO_STATE_PLAY,
	VIDEO_STATE_PAUSE,
	VIDEO_STATE_RESUME,
	VIDEO_STATE_STOP;

	public static final String VideoStatePlay = "play";
	public static final String VideoStatePause = "pause";
	public static final String VideoStateResume = "resume";
	public static final String VideoStateStop = "stop";

	/**
	 * Passing null throws NullPointerException from the switch. The empty-string default is only
	 * reachable by a constant that has no case.
	 */
	public static String getStringValue(AMContentState videoState) {
		switch (videoState) {
			case VIDEO_STATE_PLAY:
				return VideoStatePlay;
			case VIDEO_STATE_PAUSE:
				return VideoStatePause;
			case VIDEO_STATE_RESUME:
				return VideoStateResume;
			case VIDEO_STATE_STOP:
				return VideoStateStop;
			default:
				return "";
		}
	}
}
