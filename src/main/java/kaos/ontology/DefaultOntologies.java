/*
 * Holds ontology document URIs and short ontology names as string constants, and gathers them into
 * two public arrays; nothing here is computed at run time.
 */
package kaos.ontology;

/**
 * KAoS ontology URIs and their short names.
 */

public final class DefaultOntologies 
{
	public static final String policyConflictDaml =
        "http://ontology.coginst.uwf.edu/PolicyConflict.daml";
    public static final String genericKAoSOntology = "kaos";
    public static final String ultralogOntologiesDaml =
        "http://ontology.coginst.uwf.edu/Ultralog/UltralogOntologies.daml";
    public static final String ultralogOntology = "ultralog";
    public static final String coaxOntologiesDaml =
        "http://ontology.coginst.uwf.edu/CoAX/CoAXOntologies.daml";
    public static final String arabelloOntologiesDaml =
        "http://daml.bbn.com/coax/2002/5/ArabelloOntologies.daml";
    public static final String coaxOntology = "coax";
    
    public static final String coalitionOntologiesDaml =
        "http://ontology.coginst.uwf.edu/Coalition/CoalitionGroup.daml";
    
    public static final String flexFeedSemanticsOntologiesDaml =
        "http://ontology.coginst.uwf.edu/FlexFeedSemantics/FlexFeedSemanticsOntologies.daml";
    
    public static final String flexFeedOntology = "flexFeed";
    
    /**
     * Six URIs, led by the policy-conflict one; final fixes only the array reference, so any
     * caller can still overwrite its elements.
     */
    public static final String[] myDefaultOntologies = new String[] {
        policyConflictDaml,
    	ultralogOntologiesDaml,
        coaxOntologiesDaml,
        coalitionOntologiesDaml,
        arabelloOntologiesDaml,
        flexFeedSemanticsOntologiesDaml
    };
    
    /**
     * Four names against six URIs, so entries here do not line up by index with the array above;
     * the coalition and arabello URIs have no short name here.
     */
    public static final String[] myDefaultOntologyNames = new String[] {
        genericKAoSOntology,
    	ultralogOntology,
        coaxOntology,
        flexFeedOntology
    };
    
}
