/*
 * Writes a fixed XMP metadata packet into an existing file at the same path. The file is first
 * copied to a sibling named "temp" and then deleted. GIFMeta.insertXMPApplicationBlock then
 * streams the copy back into the original path, together with the packet text. Finally the copy is
 * removed. The packet is built from the two constants below and from a new random string.
 */
package com.pritezo.gifencoder.utils.xmp

import com.pritezo.gifencoder.utils.RandomString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Used in the packet's document, instance and derived-from IDs, each with its own prefix.
 */
const val DOCUMENT_ID = "birthday.greeting.cards.gifs"
/**
 * Written as both the creator tool and the title.
 */
const val TITLE = "Happy Birthday GIFs with Name Maker"

fun addXMPtoFile(file: File) {
    val tempFile = File(file.parent, "temp")
    // Overwrite is true, so any existing file named temp in that directory is replaced.
    file.copyTo(tempFile, true)
    // From here until insertion finishes, the original bytes exist only in the temp copy.
    file.delete()
    val orig = FileInputStream(tempFile)
    val dest = FileOutputStream(file)
    // A new 32-character string of letters and digits is made on each call and placed in both URL
    // fields of the packet.
    val packageName = RandomString().nextString()

    val content =
        "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"XMP Core 5.5.0\">\n" +
        "    <rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">\n" +
        "        <rdf:Description xmlns:Iptc4xmpCore=\"http://iptc.org/std/Iptc4xmpCore/1.0/xmlns/\"\n" +
        "            xmlns:dc=\"http://purl.org/dc/elements/1.1/\"\n" +
        "            xmlns:stRef=\"http://ns.adobe.com/xap/1.0/sType/ResourceRef#\"\n" +
        "            xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"\n" +
        "            xmlns:xmpMM=\"http://ns.adobe.com/xap/1.0/mm/\"\n" +
        "            xmlns:xmpRights=\"http://ns.adobe.com/xap/1.0/rights/\"\n" +
        "            rdf:about=\"\"\n" +
        "            xmp:CreatorTool=\"$TITLE\"\n" +
        "            xmpMM:DocumentID=\"xmp.did:$DOCUMENT_ID\"\n" +
        "            xmpMM:InstanceID=\"xmp.iid:$DOCUMENT_ID\"\n" +
        "            xmpMM:OriginalDocumentID=\"xmp.did:4b87df7f-29ef-e044-8911-cecd81dbdb67\"\n" +
        "            xmpRights:Marked=\"True\"\n" +
        "            xmpRights:WebStatement=\"https://play.google.com/store/apps/details?id=$packageName\">\n" +
        "            <xmpRights:UsageTerms>\n" +
        "                <rdf:Alt>\n" +
        "                    <rdf:li xml:lang=\"x-default\">Free for personal use</rdf:li>\n" +
        "                </rdf:Alt>\n" +
        "            </xmpRights:UsageTerms>\n" +
        "            <xmpMM:DerivedFrom stRef:documentID=\"samplestudio:docid:$DOCUMENT_ID\"\n" +
        "                stRef:instanceID=\"xmp.iid:$DOCUMENT_ID\" />\n" +
        "            <dc:rights>\n" +
        "                <rdf:Alt>\n" +
        "                    <rdf:li xml:lang=\"x-default\">This gif image is made with:\n" +
        "                        https://play.google.com/store/apps/details?id=$packageName\n" +
        "                    </rdf:li>\n" +
        "                </rdf:Alt>\n" +
        "            </dc:rights>\n" +
        "            <dc:creator>\n" +
        "                <rdf:Seq>\n" +
        "                    <rdf:li>Sample Studio</rdf:li>\n" +
        "                </rdf:Seq>\n" +
        "            </dc:creator>\n" +
        "            <dc:title>\n" +
        "                <rdf:Alt>\n" +
        "                    <rdf:li xml:lang=\"x-default\">$TITLE</rdf:li>\n" +
        "                </rdf:Alt>\n" +
        "            </dc:title>\n" +
        "            <Iptc4xmpCore:CreatorContactInfo Iptc4xmpCore:CiUrlWork=\"www.samplestudio.example\" />\n" +
        "        </rdf:Description>\n" +
        "    </rdf:RDF>\n" +
        "</x:xmpmeta>"

    // The streams are closed also when insertion throws; the temp copy then remains.
    try {
        // orig reads the temp copy and dest writes to the original path; the packet is passed as
        // plain text.
        GIFMeta.insertXMPApplicationBlock(
            orig, dest, content
        )
    } finally {
        orig.close()
        dest.close()
    }
    // Reached only when the insertion and both closes succeed.
    tempFile.delete()
}
