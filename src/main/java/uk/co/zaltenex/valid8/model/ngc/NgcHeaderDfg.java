package uk.co.zaltenex.valid8.model.ngc;

/**
 * Marker interface for NGC header dfgs
 *
 *
 */
public interface NgcHeaderDfg {

}
