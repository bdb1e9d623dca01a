/*
 * Maps namespace URIs to datatype libraries, creating the XML Schema library lazily the first time
 * its datatypes URI is looked up.
 */
package app.schema.types;

import com.ctc.wstx.shaded.msv_core.reader.datatype.xsd.XSDVocabulary;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DatatypeRegistry implements Serializable {
   private final Map entries = new HashMap();

   /**
    * Putting a library under a URL that is already registered replaces the earlier one.
    */
   public void register(String url, DatatypeLibrary resolver) {
      this.entries.put(url, resolver);
   }

   public DatatypeLibrary resolveDatatype(String namespaceUri) {
      DatatypeLibrary datatypeLibrary = (DatatypeLibrary)this.entries.get(namespaceUri);
      if (datatypeLibrary != null) {
         return datatypeLibrary;
      } else {
         // The XSD library is created on first request and registered for both schema namespaces.
         if (namespaceUri.equals("http://www.w3.org/2001/XMLSchema-datatypes")) {
            datatypeLibrary = new XSDVocabulary();
            this.entries.put("http://www.w3.org/2001/XMLSchema-datatypes", datatypeLibrary);
            this.entries.put("http://www.w3.org/2001/XMLSchema", datatypeLibrary);
         }

         // This is null when the URI is neither registered nor the XSD datatypes URI, so the plain
         // XMLSchema URI also yields null until the datatypes URI has been looked up once.
         return datatypeLibrary;
      }
   }
}
