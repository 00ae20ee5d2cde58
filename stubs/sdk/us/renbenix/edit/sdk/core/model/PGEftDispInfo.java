// Stand-in for the photo-edit SDK's PGEftDispInfo (not served by any registry): how one effect is shown.
package us.renbenix.edit.sdk.core.model;

public class PGEftDispInfo extends PGEftPkgDispInfo {
    public String eft_key;
}
