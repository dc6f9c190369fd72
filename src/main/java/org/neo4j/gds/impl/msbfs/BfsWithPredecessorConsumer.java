package org.neo4j.gds.impl.msbfs;

/**
 * Like BfsConsumer, but the callback also receives the previous node id in the same BFS run.
 */
@FunctionalInterface
public interface BfsWithPredecessorConsumer {
    /**
    * @param sourceNodeId the originating node id of the BFS run
    * @param predecessorNodeId the previous node id in this BFS run
    * @param depth the layer of the current BFS frontier
    * @param nodeIds the set of nodes which are connected to {@code sourceNode}
    *                at depth {@code depth}
    */
    void accept(long sourceNodeId, long predecessorNodeId, int depth, BfsSources nodeIds);
}
