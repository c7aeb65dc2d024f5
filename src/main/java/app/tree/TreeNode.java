/*
 * Abstract tree node; hasParent is true whenever getParent returns non-null.
 */
package app.tree;

public abstract class TreeNode {

    public boolean hasParent() {
        return getParent() != null;
    }

    public abstract TreeNode getParent();
    public abstract String getLabel();
}
