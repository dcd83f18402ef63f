/*
 * Turns query rows into the nodes and links of a relation chart. The constructor groups targets by
 * source in first-seen order, asks SqlUtil for one main point per distinct source, then places
 * each source's not yet placed targets around its point, so each name becomes a node at most once.
 * transferData ignores the header list and returns the whole object.
 */
package com.telvirel.webtool.model;

import com.telvirel.webtool.util.SqlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 关系图格式: each row links the node in column "source" to the node in column "target". Every
 * source becomes a main node at a random free spot, and the nodes it links to are laid out around
 * it.
 */
@Getter
@Setter
@NoArgsConstructor
public class RelationResultDto extends RequestType implements Serializable {

    private static final long serialVersionUID = 1L;

    List<Node> nodes;

    List<Link> links;

    public RelationResultDto(SqlResultDto original) {
        nodes = new ArrayList<>(16);
        links = new ArrayList<>(16);
        List<String> columns = Arrays.asList(original.columnNames);
        int sourceIndex = columns.indexOf("source");
        int targetIndex = columns.indexOf("target");
        // Without both a source and a target column the chart is empty: no nodes and no links.
        if (sourceIndex < 0 || targetIndex < 0) {
            return;
        }
        Map<String, Set<String>> targetsBySource = new LinkedHashMap<>();
        for (String[] row : original.data) {
            if (row.length != original.columnNames.length) {
                continue;
            }
            String source = row[sourceIndex];
            String target = row[targetIndex];
            // A source gets an entry even when its target is null or itself, so it still becomes a
            // main node; such rows still add a link.
            targetsBySource.computeIfAbsent(source, k -> new LinkedHashSet<>());
            if (target != null && !target.equals(source)) {
                targetsBySource.get(source).add(target);
            }
            links.add(new Link(source, target));
        }
        // The points are taken by index in map order, so the list needs one point per distinct
        // source.
        List<Point> mainPoints = SqlUtil.generateMainNodes(targetsBySource.size());
        Set<String> placed = new LinkedHashSet<>();
        int i = 0;
        for (Map.Entry<String, Set<String>> entry : targetsBySource.entrySet()) {
            Point mainPoint = mainPoints.get(i++);
            if (placed.add(entry.getKey())) {
                nodes.add(new Node(entry.getKey(), mainPoint.getX(), mainPoint.getY(), true));
            }
            List<String> targets = new ArrayList<>();
            for (String target : entry.getValue()) {
                // A target that is itself a source is left for its own main node, and one placed
                // around an earlier source stays there. Example: rows (A,B),(A,C),(B,C) give nodes
                // A, C around A, and B, with three links.
                if (!targetsBySource.containsKey(target) && !placed.contains(target)) {
                    targets.add(target);
                }
            }
            if (targets.isEmpty()) {
                continue;
            }
            // around is read by index, one point per remaining target, matched to the targets list
            // in order.
            List<Point> around = SqlUtil.generateAssociatedNodes(mainPoint, targets.size());
            for (int j = 0; j < targets.size(); j++) {
                placed.add(targets.get(j));
                nodes.add(new Node(targets.get(j), around.get(j).getX(), around.get(j).getY(), false));
            }
        }
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new RelationResultDto(original);
    }

    /**
     * A spot on the chart.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Point implements Serializable {

        private static final long serialVersionUID = 1L;

        private double x;

        private double y;
    }

    /**
     * A node: its name, where it stands and whether it is a main node.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Node implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;

        private double x;

        private double y;

        private boolean main;
    }

    /**
     * A link from one node to another, by name.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Link implements Serializable {

        private static final long serialVersionUID = 1L;

        private String source;

        private String target;
    }
}
