package org.neo4j.gds.impl.msbfs;

/**
 * Callback that receives, for one BFS source, the set of nodes at each frontier depth.
 */
@FunctionalInterface
public interface BfsConsumer {
    /**
     * @param sourceNodeId the originating node id of the BFS run
     * @param depth the layer of the current BFS frontier
     * @param nodeIds the set of nodes which are connected to {@code sourceNode}
     *                at depth {@code depth}
     */
    void accept(long sourceNodeId, int depth, BfsSources nodeIds);
}
