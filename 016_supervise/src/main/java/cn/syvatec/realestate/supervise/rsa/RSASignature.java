/*
 * Rebuilds the RSA key, parses the message into a namespace-aware DOM, then hands the first
 * signature element found to the JDK XML signature API, which unmarshals it and checks it in one
 * validate call against that key.
 */
package cn.syvatec.realestate.supervise.rsa;

import java.io.StringReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * RSA 数字签名验证：报文以 XML 数字签名（XML-DSig，enveloped）签名，用 Base64 的 X.509 RSA 公钥验证。
 */
public class RSASignature {

    /**
     * True when the XML carries a Signature element whose signature and references verify with the
     * key; false when it carries none.
     */
    public static boolean CheckXmlByPulKey(String xml, String publicKey) throws Exception {
        // Key text that does not decode to an X.509 RSA public key throws here, before the XML is
        // read.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(publicKey)));
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The lookup by XMLSignature.XMLNS below and the unmarshalling both depend on namespace
        // awareness; without it no Signature element is found.
        factory.setNamespaceAware(true);
        // A message with any DOCTYPE makes parse throw, so such input ends in an exception rather
        // than false.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        NodeList signatures = document.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        if (signatures.getLength() == 0) {
            return false;
        }
        // When several Signature elements exist, only the first in document order is checked.
        DOMValidateContext context = new DOMValidateContext(key, signatures.item(0));
        XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
        return signature.validate(context);
    }
}
