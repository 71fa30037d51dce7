package nodeinfo;

// Accessibility info of a node.
public class NodeInfo {
}
