package uk.co.zaltenex.valid8.builder;

import java.io.IOException;

/**
 * A FlowBuilder creates a file for a given data format the flow represents. This will vary based on the domain the
 * flow is for.
 * 
 * 
 */
public interface FlowBuilder
{
    /**
     * Gets the file content as a byte array for the given {@link Flow}.
     * 
     * @param aFlow the {@link Flow} to build the file for
     * @return the contents of the file as an array of bytes
     * @throws BuilderException if unable to build the file
     * @throws IOException if unable to write the output to the output stream
     */
    byte[] buildFlow(Flow aFlow) throws BuilderException, IOException;
}
