/*
 * Builds a forest from flat rows that carry id, pid and name columns, and returns its root nodes.
 * Rows are bound to TempTree, converted to Tree, and indexed by id; insertChild then links parents
 * to children. After that, updateValue sets each node's value and findRoots picks the nodes whose
 * parent id is not in the index. transferData returns only the root list, which is empty when a
 * required column is missing or no row qualifies.
 */
package com.telvirel.webtool.model;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvirel.webtool.dto.TempTree;
import com.telvirel.webtool.dto.Tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Tree格式
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class TreeResultDto extends RequestType implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8037886111602273558L;

    /**
     * 源数据
     */
    List<Tree> source;

    /**
     * 构造函数
     *
     * @param original 原始数据
     */
    public TreeResultDto(SqlResultDto original) {
        String[] names = original.columnNames;
        this.source = new ArrayList<>(16);
        List<Tree> list = new ArrayList<>(16);
        if (names.length > 0) {
            List<String> searchColumnNames = Arrays.asList("id", "pid", "name");
            boolean allMatch = searchColumnNames.stream()
                .allMatch(m -> Arrays.stream(names).anyMatch(n -> Objects.equals(n, m)));
            // This local list of TempTree shadows the source field; the field is filled only at
            // the end, from the roots.
            List<TempTree> source = new ArrayList<>(16);
            if (allMatch) {
                for (String[] row : original.data) {
                    if (row.length != original.columnNames.length) {
                        continue;
                    }
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < row.length; i++) {
                        jsonObject.put(original.columnNames[i], row[i]);
                    }
                    TempTree tempTree = JSONObject.parseObject(JSON.toJSONString(jsonObject), TempTree.class);
                    source.add(tempTree);
                }
            }
            if (CollUtil.isNotEmpty(source)) {
                Map<String, Tree> nodeMap = new HashMap<>(16);
                // hutool serializes the TempTree list and reads it back as Tree objects; a later
                // row with the same id replaces an earlier one in nodeMap.
                List<Tree> treeList = JSONUtil.toList(JSONUtil.parseArray(source), Tree.class);
                for (Tree tree : treeList) {
                    nodeMap.put(tree.getId(), tree);
                }
                List<Tree> copyList = new ArrayList<>(treeList);
                // 构建树结构
                for (Tree tree : treeList) {
                    insertChild(nodeMap, copyList, tree.getPid(), tree.getId());
                }
                updateValue(nodeMap.values());
                // 查找所有根节点
                list = new ArrayList<>(findRoots(nodeMap));
            }
        }
        this.source.addAll(list);
    }

    /**
     * Returns at once if pid has no node. Otherwise it attaches node id under node pid, then
     * recurses for every node whose pid equals id, so one call links a whole subtree. The contains
     * check keeps a child from being added twice when the outer loop reaches it again.
     */
    private void insertChild(Map<String, Tree> nodeMap, List<Tree> nodeList, String pid, String id) {
        Tree parent = nodeMap.get(pid);
        if (parent == null) {
            return;
        }
        Tree child = nodeMap.get(id);
        if (child != null) {
            if (parent.getChildren() == null) {
                parent.setChildren(new ArrayList<>());
            }
            if (!parent.getChildren().contains(child)) {
                parent.getChildren().add(child);
            }
        }
        for (Tree subNode : nodeList) {
            if (subNode.getPid() != null && subNode.getPid().equals(id)) {
                insertChild(nodeMap, nodeList, id, subNode.getId());
            }
        }
    }

    /**
     * A node with a null pid is never returned as a root, and a node whose pid names an indexed id
     * is a child, not a root.
     */
    private Collection<Tree> findRoots(Map<String, Tree> nodeMap) {
        List<Tree> roots = new ArrayList<>();
        for (Tree node : nodeMap.values()) {
            if (node.getPid() != null && !nodeMap.containsKey(node.getPid())) {
                roots.add(node);
            }
        }
        return roots;
    }

    /**
     * Leaves get value 1 and other nodes get their direct child count, not a subtree total.
     * Example: ids 1, 2, 3 with pids 0, 1, 1 make node 1 a root (no id 0) with value 2, and nodes
     * 2 and 3 get 1.
     */
    private void updateValue(Collection<Tree> list) {
        for (Tree tree : list) {
            if (tree.getChildren() == null || tree.getChildren().isEmpty()) {
                tree.setValue(1);
            } else {
                tree.setValue(tree.getChildren().size());
                updateValue(tree.getChildren());
            }
        }
    }

    @Override
    public Object transferData(List<HeaderDto> headerList, SqlResultDto original) {
        return new TreeResultDto(original).getSource();
    }
}
