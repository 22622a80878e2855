/*
 * Holds a fixed release-notes table that maps version strings to lists of note lines, built once
 * when the class is loaded. The class is abstract and has only static members, so it is used only
 * through the releases field and is never instantiated.
 */
package app.auth;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public abstract class ChangelogHistory {
    /**
     * Iteration follows the order in which entries were added, not version order, so anything
     * shown from this map appears in the order of the array below.
     */
    public static final LinkedHashMap<String, List<String>> releases;

    static {
        // The array order is the display order: "3.0.16" comes before "3.0.14" here. To add a
        // release, append a Pair with a new version key. Single notes use listOf(String), and
        // several notes use listOf(String[]).
        Pair[] pairs = new Pair[]{new Pair("3.0.16", CollectionsKt.listOf("Liberação da rede Fusion no B2B")), new Pair("3.0.14", CollectionsKt.listOf(new String[]{"Redesign da aplicação", "Melhoria do modelo de autenticação", "Suporte ao Askey WiFi6", "Novo modelo de certificação WiFi"})), new Pair("3.0.17", CollectionsKt.listOf(new String[]{"Version massificação B2C | B2B 3.0.17", "Melhoria no load do default params", "Version 202400603-14:00"})), new Pair("3.0.18", CollectionsKt.listOf(new String[]{"Version massificação B2C | B2B 3.0.18", "Fix na certificação BL B2C", "Version 202400607-10:16", "Default params 0.0.61"})), new Pair("3.0.23", CollectionsKt.listOf(new String[]{"Version massificação B2C | B2B 3.0.23", "Melhoria segurança de usuário", "Nova interface grafica", "Melhoria certificação BL B2C", "Melhoria certificação Wi-Fi B2C", "Version 20240611-15:00", "Default params 0.0.64"})), new Pair("3.0.24", CollectionsKt.listOf("Fix hostname Legado Acme2")), new Pair("3.1.25", CollectionsKt.listOf("Date: 20240829-08:04")), new Pair("3.1.26", CollectionsKt.listOf("Date: 20240829-08:04")), new Pair("3.2.27", CollectionsKt.listOf("Date: 20240923-08:04")), new Pair("3.2.28", CollectionsKt.listOf(new String[]{"Date: 20241121 08:30", "Projeto FUST"})), new Pair("3.4.51", CollectionsKt.listOf(new String[]{"Date: 20241127 11:29", "Projeto FUST", "Suporte ONT Mitra | Askey"})), new Pair("3.5.63", CollectionsKt.listOf(new String[]{"Date: 20241220 17:59", "Validação Profile GPS", "Validação IPTV", "Validação HGU"})), new Pair("3.5.64", CollectionsKt.listOf(new String[]{"Date: 20240102 18:28", "Validação Profile GPS", "Validação IPTV", "Validação HGU", "Melhoria call remote"})), new Pair("3.5.65", CollectionsKt.listOf(new String[]{"Date: 20240108 08:45", "Fix order bss system", "Fix connection SSH mobile"})), new Pair("3.5.66", CollectionsKt.listOf(new String[]{"Date: 20240109 11:10", "Fix timeout consulta GPS", "Fix connection SSH mobile"})), new Pair("3.6.90", CollectionsKt.listOf(new String[]{"Date: 20250302 10:51", "Fix SIP Siebel", "Reenvio FXS", "Reenvio IPTV", "Fix Heat Map"})), new Pair("3.7.91", CollectionsKt.listOf(new String[]{"Date: 20250311 08:54", "Fix Cert. B2B", "Fix ChecklistVlan", "Fix VoIP ML", "Fix SWT Hostname"})), new Pair("3.7.94", CollectionsKt.listOf(new String[]{"Date: 20250324 17:30", "Fix Cert. B2B", "Fix ChecklistVlan", "Fix VoIP ML", "Fix VoIP"}))};
        // mapCapacity(18) sizes the table for the 18 pairs so filling it causes no resize. Adding
        // more pairs still works, but the map then grows as it fills.
        LinkedHashMap<String, List<String>> map = new LinkedHashMap<>(MapsKt.mapCapacity(18));
        // Pairs are put in array order. A repeated key would replace the earlier value but keep
        // the first key's position.
        MapsKt.putAll(map, pairs);
        releases = map;
    }
}
