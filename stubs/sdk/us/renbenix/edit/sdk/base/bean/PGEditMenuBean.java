// Stand-in for the photo-edit SDK's PGEditMenuBean (not served by any registry): one item of the editor's menu.
package us.renbenix.edit.sdk.base.bean;

public class PGEditMenuBean implements Cloneable {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
