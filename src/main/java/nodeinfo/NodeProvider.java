package nodeinfo;

import app.elnelor.GenericHolder;

// Accessibility node provider backed by a GenericHolder.
public class NodeProvider {
    public final GenericHolder holder;

    public NodeProvider(GenericHolder holder) {
        this.holder = holder;
    }
}
