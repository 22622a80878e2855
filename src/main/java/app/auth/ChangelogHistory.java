package app.auth;

import java.util.LinkedHashMap;
import java.util.List;

import app.collect.f_2;

import xg.h_2;

import yg.y_2;

/**
 * Release notes keyed by version string, shown as written.
 */
public abstract class ChangelogHistory {
    public static final LinkedHashMap<String, List<String>> releases;

    static {
        // Entries are kept in this array's order, not sorted by version, so "3.0.16" precedes
        // "3.0.14". A repeated version string would leave a single key in the map.
        h_2[] pairs = new h_2[]{new h_2("3.0.16", f_2.G("Liberação da rede Fusion no B2B")), new h_2("3.0.14", f_2.H(new String[]{"Redesign da aplicação", "Melhoria do modelo de autenticação", "Suporte ao Askey WiFi6", "Novo modelo de certificação WiFi"})), new h_2("3.0.17", f_2.H(new String[]{"Version massificação B2C | B2B 3.0.17", "Melhoria no load do default params", "Version 202400603-14:00"})), new h_2("3.0.18", f_2.H(new String[]{"Version massificação B2C | B2B 3.0.18", "Fix na certificação BL B2C", "Version 202400607-10:16", "Default params 0.0.61"})), new h_2("3.0.23", f_2.H(new String[]{"Version massificação B2C | B2B 3.0.23", "Melhoria segurança de usuário", "Nova interface grafica", "Melhoria certificação BL B2C", "Melhoria certificação Wi-Fi B2C", "Version 20240611-15:00", "Default params 0.0.64"})), new h_2("3.0.24", f_2.G("Fix hostname Legado Acme2")), new h_2("3.1.25", f_2.G("Date: 20240829-08:04")), new h_2("3.1.26", f_2.G("Date: 20240829-08:04")), new h_2("3.2.27", f_2.G("Date: 20240923-08:04")), new h_2("3.2.28", f_2.H(new String[]{"Date: 20241121 08:30", "Projeto FUST"})), new h_2("3.4.51", f_2.H(new String[]{"Date: 20241127 11:29", "Projeto FUST", "Suporte ONT Mitra | Askey"})), new h_2("3.5.63", f_2.H(new String[]{"Date: 20241220 17:59", "Validação Profile GPS", "Validação IPTV", "Validação HGU"})), new h_2("3.5.64", f_2.H(new String[]{"Date: 20240102 18:28", "Validação Profile GPS", "Validação IPTV", "Validação HGU", "Melhoria call remote"})), new h_2("3.5.65", f_2.H(new String[]{"Date: 20240108 08:45", "Fix order bss system", "Fix connection SSH mobile"})), new h_2("3.5.66", f_2.H(new String[]{"Date: 20240109 11:10", "Fix timeout consulta GPS", "Fix connection SSH mobile"})), new h_2("3.6.90", f_2.H(new String[]{"Date: 20250302 10:51", "Fix SIP Siebel", "Reenvio FXS", "Reenvio IPTV", "Fix Heat Map"})), new h_2("3.7.91", f_2.H(new String[]{"Date: 20250311 08:54", "Fix Cert. B2B", "Fix ChecklistVlan", "Fix VoIP ML", "Fix SWT Hostname"})), new h_2("3.7.94", f_2.H(new String[]{"Date: 20250324 17:30", "Fix Cert. B2B", "Fix ChecklistVlan", "Fix VoIP ML", "Fix VoIP"}))};
        // 18 is the number of pairs above. Update it together with the array when adding releases.
        LinkedHashMap<String, List<String>> map = new LinkedHashMap<>(bf.a_2.M(18));
        y_2.k0(map, pairs);
        releases = map;
    }
}
