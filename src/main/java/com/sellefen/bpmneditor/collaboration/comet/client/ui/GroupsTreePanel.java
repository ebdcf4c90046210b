/*
 * Shows user groups as a two-level GWT-Ext checkbox tree under a fixed Users root and reads back
 * which users are checked. displayUsers rebuilds the tree on each call, with one node per group
 * holding one leaf per user labelled with that user's ID. A listener on each group node passes its
 * check state on to its children. getSelectedUsers walks the checked nodes and keeps only user
 * leaves.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.ui;

import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.collaboration.comet.client.user.UserGroup;
import com.gwtext.client.data.Node;
import com.gwtext.client.widgets.tree.TreeNode;
import com.gwtext.client.widgets.tree.TreePanel;
import com.gwtext.client.widgets.tree.event.TreeNodeListenerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupsTreePanel extends TreePanel {

   public GroupsTreePanel() {
      super();
      this.setTitle("GroupPanel");
      final TreeNode root = new TreeNode("Users");
      root.setExpanded(true);
      this.setRootNode(root);
   }

   public void displayUsers(final Collection<UserGroup> userGroups) {
      final TreeNode root = this.getRootNode();
      // Removes all earlier group nodes first, so repeated calls replace the tree rather than
      // append to it. An empty collection leaves only the root.
      for (final Node child : root.getChildNodes()) {
         root.removeChild(child);
      }
      for (final UserGroup group : userGroups) {
         final TreeNode groupNode = new TreeNode(group.getName());
         groupNode.setExpanded(true);
         groupNode.setChecked(false);

         // checking a group checks or unchecks all of its users
         groupNode.addListener(new TreeNodeListenerAdapter() {
            @Override
            public void onCheckChanged(final Node pNode, final boolean pChecked) {
               // toggleCheck sets each child to pChecked, so checking a group marks all its users
               // and unchecking it clears them.
               for (final Node child : pNode.getChildNodes()) {
                  ((TreeNode) child).getUI().toggleCheck(pChecked);
               }
            }
         });

         for (final User user : group.getUsers()) {
            // The node text is the user ID, which getSelectedUsers returns unchanged.
            final TreeNode userNode = new TreeNode(user.getId());
            userNode.setChecked(false);
            groupNode.appendChild(userNode);
         }
         root.appendChild(groupNode);
      }
      root.expand();
   }

   public List<String> getSelectedUsers() {
      final List<String> result = new ArrayList<String>();

      for (final TreeNode node : this.getChecked()) {
         // Only user leaves count, so checked group nodes are skipped; a checked group with no users
         // is also a leaf, so only leaves below a group node are taken.
         final Node parent = node.getParentNode();
         // For example, if user a under group G is checked along with G, the result is [a]. G
         // fails the grandparent test because its parent is the root, whose parent is null.
         if (node.getChildNodes().length == 0 && parent != null && parent.getParentNode() != null) {
            result.add(node.getText());
         }
      }
      // Order follows getChecked, and an empty list means no user is checked.
      return result;
   }

}
