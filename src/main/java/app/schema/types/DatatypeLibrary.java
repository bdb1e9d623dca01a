package app.schema.types;

import com.ctc.wstx.shaded.msv.relaxng_datatype.Datatype;
import com.ctc.wstx.shaded.msv.relaxng_datatype.DatatypeException;

import com.ctc.wstx.shaded.msv_core.reader.State;

import com.ctc.wstx.shaded.msv_core.util.StartTagInfo;

/**
 * An object that supports a namespace-level datatype (e.g.,
 * http://www.w3.org/2001/XMLSchema-datatypes).
 */
public interface DatatypeLibrary {

    /**
     * May throw DatatypeException for a name this library cannot supply.
     */
    Datatype getType(String typeName) throws DatatypeException;

    /**
     * Returns the reader state for the given start tag.
     */
    State createReader(StartTagInfo tag);
}
