package app.schema.types;

import app.datatype.Datatype;
import app.datatype.DatatypeException;

import com.ctc.wstx.shaded.msv_core.reader.u863au55bcu5f63u4f6du5ca0_2;

import com.ctc.wstx.shaded.msv_core.util.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2;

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
     * Returns a reader built around the given resolver.
     */
    u863au55bcu5f63u4f6du5ca0_2 createReader(u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 conceptNameResolver);
}
