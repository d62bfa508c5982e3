/*
 * Returns a data item's dictionary Document for a given item counter.
 */
package uk.co.zaltenex.valid8.structure;

import org.w3c.dom.Document;

public interface DicBuilder {

    Document getDic(String aItemCounter);

}
