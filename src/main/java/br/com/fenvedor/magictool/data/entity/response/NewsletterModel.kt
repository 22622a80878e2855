/*
 * Newsletter entry from a response, with every field nullable and a computed document address.
 */
package br.com.fenvedor.magictool.data.entity.response

data class NewsletterModel(
	val title: String?,
	val description: String?,
	val link_figure: String?,
	val link_site: String?,
	val id_doc: String?,
	val title_doc: String?,
) {
	/**
	 * Recomputed on each read by appending link_site to a fixed storage path and query string; a
	 * null link_site becomes the text "null".
	 */
	val pdf: String
		get() = "https://storage.example/process/6f398b92-987a-46c6-b959-5a8495052028/${link_site}" +
			"?sp=r&st=2025-09-16T13:54:41Z&se=2030-01-15T22:09:41Z&spr=https&sv=2024-11-04&sr=c&sig=YOUR_SAS_SIGNATURE"
}
