/*
 * Adapts a StupidBean to SyntaxModel by keeping the name in the bean's first string slot and the
 * id in its second.
 */
package com.sellefen.webdesigner.business.domain.mock;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

public class StupidBeanSyntaxModel extends StupidBean implements SyntaxModel {

    private String name;
    
    /**
     * Reads the inherited slot, not the local name field, so the two can differ.
     */
    public String getName() {
        return getString1();
    }

    public String getId() {
        return getString2();
    }

    public void setName(String name) {
        setString1(name);
    }

}
