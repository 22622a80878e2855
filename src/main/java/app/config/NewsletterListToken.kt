package app.config

import br.com.fenvedor.magictool.data.entity.response.NewsletterModel
import com.google.gson.reflect.TypeToken

/** Gson type of the NEWSLETTER remote-config value: a list of newsletters. */
class NewsletterListToken : TypeToken<List<NewsletterModel>>()
