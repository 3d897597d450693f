/*
 * Exposes BaseVideoActivity under the api package and adds no members.
 */
package net.ixvino.artiplayer.api;

import net.ixvino.artiplayer.impl.BaseVideoActivity;

public class APVideoActivity extends BaseVideoActivity {
}
