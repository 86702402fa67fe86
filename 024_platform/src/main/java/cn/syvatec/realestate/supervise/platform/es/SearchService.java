/*
 * Stores and looks up message documents and log entries in Elasticsearch through one of two
 * clients, chosen once at class load by the supervise.es.client setting. A Jest HTTP client is
 * built when the setting equals "JestClient", and a TransportClient is built otherwise. Most
 * public entry points test the same setting and forward to a Jest or Trans twin, so on those paths
 * only the client that was built is used. Both twins route a document by the "Biz" or "Rep" prefix
 * of its fileName and an optional flag of "1" or "2". The transport client routes to a type under
 * the single serverdata index, and Jest routes to one of four serverdata-* indices. Lookups read
 * the message field of a hit or collect hit ids, and separate methods query time-ranged log
 * indices and monthly rzdata-* indices.
 */
package cn.syvatec.realestate.supervise.platform.es;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.model.LogTypeEnum;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.gtis.config.AppConfig;

import io.searchbox.client.JestClient;
import io.searchbox.client.JestClientFactory;
import io.searchbox.client.JestResult;
import io.searchbox.client.config.HttpClientConfig;
import io.searchbox.core.Bulk;
import io.searchbox.core.BulkResult;
import io.searchbox.core.Delete;
import io.searchbox.core.DocumentResult;
import io.searchbox.core.Index;
import io.searchbox.core.Search;
import io.searchbox.core.SearchResult;
import io.searchbox.core.search.sort.Sort;
import io.searchbox.indices.CreateIndex;
import io.searchbox.indices.DeleteIndex;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.bulk.BulkRequestBuilder;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequestBuilder;
import org.elasticsearch.action.delete.DeleteResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequestBuilder;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.MatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.WildcardQueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 *
 * @description: es查询服务 TransportClient已经过时
 */
@SuppressWarnings("deprecation")
@Component
public class SearchService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SearchService.class);

    /**
     * Set by the static block only when supervise.es.client is anything other than "JestClient",
     * and null otherwise. The Trans methods and the overloads that skip the clientStr check rely
     * on it being set.
     */
    private static TransportClient client;

	/**
	 * Set only when supervise.es.client equals "JestClient". createIndex, deleteIndex, insert,
	 * insertBatch, delete and the search helpers all call it without a null check.
	 */
	private static JestClient jestClient;

    /**
     *  serverdata
     */
    private  String indexName = "serverdata";
	/**
	 * Biz
	 */
    private  String indexTypeBiz = "Biz";
	/**
	 * Rep
	 */
    private  String indexTypeRep = "Rep";
	/**
	 * Brep
	 */
    private  String indexTypeBrep = "Brep";
	/**
	 * Bbsbrep
	 */
    private  String indexTypeBbsbrep = "Bbsbrep";
	/**
	 * 1
	 */
    private  String bbxybw = "1";
	/**
	 * 2
	 */
    private  String bbsbxy = "2";

	/**
	 * 索引名
	 * interfacedlogdata
	 */
	private static final String INDEX_NAME = "interfacedlogdata";

	/**
	 * serverdata-biz
	 */
	private static final String INDEX_NAME_BIZ = "serverdata-biz";
	/**
	 * serverdata-rep
	 */
	private static final String INDEX_NAME_REP = "serverdata-rep";
	/**
	 * serverdata-brep
	 */
	private static final String INDEX_NAME_BREP = "serverdata-brep";
	/**
	 * serverdata-bbsbrep
	 */
	private static final String INDEX_NAME_BBSBREP = "serverdata-bbsbrep";
	/**
	 * 日志索引名
	 * rzdata
	 */
	private String indexRzName="rzdata";
	/**
	 * Rz
	 */
	private String indexRzType="Rz";
	/**
	 * rzdata-rz
	 */
	private static final String INDEX_RZNAME_RZ = "rzdata-rz";

	/**
	 * es ip地址
	 */
	private static String ipStr = AppConfig.getProperty("supervise.es.ip");
	/**
	 * 用户名
	 */
	private static String userNameStr = AppConfig.getProperty("supervise.es.username");
	/**
	 * 密码
	 */
	private static String passwordStr = AppConfig.getProperty("supervise.es.password");
	/**
	 * client
	 */
	private static String clientStr = AppConfig.getProperty("supervise.es.client");

	static {
        // Builds exactly one of the two clients. Any exception, including an unresolvable host, is
        // only logged, which leaves the chosen client null while the class still loads and logs
        // completion.
        try {

			if(StringUtils.equals("JestClient",clientStr)){
				JestClientFactory factory = new JestClientFactory();
				// Jest speaks HTTP to port 9200 of the configured host, while the transport branch
				// uses port 9300. Connect and read timeouts are both 80000 ms.
				HttpClientConfig.Builder builder = new HttpClientConfig.Builder("http://"+ipStr+":9200");
				builder.connTimeout(80000).readTimeout(80000).multiThreaded(true);
				// Basic credentials are attached only when both user name and password are
				// non-blank. If either is blank, requests go out without authentication.
				if(!StringUtils.isAnyBlank(userNameStr,passwordStr)){
					builder.defaultCredentials(userNameStr,passwordStr);
				}
				factory.setHttpClientConfig(builder.build());
				jestClient =  factory.getObject();
			}else{
				Settings.Builder builder = Settings.settingsBuilder();
				// Sniffing lets the transport client discover further cluster nodes from the
				// single address given. Ignoring the cluster name lets it connect without that
				// name being configured.
				builder.put("client.transport.sniff", true)
						.put("client.transport.ignore_cluster_name", true);

				Settings settings = builder.build();
				// InetAddress.getByName resolves ipStr here, and a failure lands in the
				// UnknownHostException handler below.
				client =   TransportClient.builder().settings(settings).build()
						.addTransportAddress(new InetSocketTransportAddress(InetAddress.getByName(ipStr),9300));
			}

        } catch (UnknownHostException e) {
            LOGGER.error("------------SearchService.UnknownHostException in!{}",e);
        } catch (Exception e) {
            LOGGER.error("------------SearchService.Exception in!{}",e);
        }
        LOGGER.info("----------启动连接ES完成-------");
    }

    /**
     * Picks the write path with the same clientStr test used at startup, so the document goes
     * through whichever client exists.
     */
    public void mainCreateIndex(Map<String, Object> json,String flag) {
		if(StringUtils.equals("JestClient",clientStr)){
			mainCreateIndexJest(json,flag);
		}else{
			mainCreateIndexTrans(json,flag);
		}
    }

	/**
	 * Chooses a type under serverdata from the fileName prefix and flag; for example, "Rep..."
	 * with flag "2" goes to type Bbsbrep. A "Biz" name with a non-blank flag, or a name with
	 * neither prefix, matches no branch, and the IndexRequest created first is what gets added.
	 */
	public void mainCreateIndexTrans(Map<String, Object> json,String flag) {
		IndexRequest indexRequest = new IndexRequest();
		// A missing fileName becomes the text "null", which starts with neither prefix.
		String fileName = String.valueOf(json.get("fileName"));
        if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag)){
            indexRequest = client.prepareIndex(indexName, indexTypeBiz).setSource(json).request();
        }
        if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag)){
            indexRequest = client.prepareIndex(indexName, indexTypeRep).setSource(json).request();
        }
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw)){
			indexRequest = client.prepareIndex(indexName, indexTypeBrep).setSource(json).request();
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy)){
			indexRequest = client.prepareIndex(indexName, indexTypeBbsbrep).setSource(json).request();
		}
		// Sends the request as a one-item bulk with refresh, so the document is searchable once
		// the call returns. A failure is only logged, never thrown.
		BulkRequestBuilder bulkRequest = client.prepareBulk();
		bulkRequest.add(indexRequest);
		bulkRequest.setRefresh(true);
		BulkResponse bulkresponse = bulkRequest.execute().actionGet();
		if (bulkresponse.hasFailures()) {
			LOGGER.error("创建索引出错");
		}
	}

	public void mainCreateIndexJest(Map<String, Object> json,String flag) {
    	// This local shadows the serverdata field and stays "unknow" when no branch matches, in
    	// which case the document is inserted into an index of that name.
    	String indexName = "unknow";
		String fileName = String.valueOf(json.get("fileName"));
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag)){
			indexName = INDEX_NAME_BIZ;
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag)){
			indexName = INDEX_NAME_REP;
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw)){
			indexName = INDEX_NAME_BREP;
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy)){
			indexName = INDEX_NAME_BBSBREP;
		}
		// insert returns false both on a non-success response and on an IOException, so both cases
		// reach the error log here.
		if(insert(indexName,json)){
			LOGGER.info("ES响应报文入库成功: fileName: {}",fileName);
		}else{
			LOGGER.error("ES响应报文入库失败: fileName: {}",fileName);
		}
	}

	/**
	 * Returns the stored message for a file, routed by clientStr. ywbwid narrows Biz lookups by
	 * fileId, and xybwid narrows Rep lookups the same way.
	 */
	public String mainGetData(String fileName,String respCode,String flag,String ywbwid,String xybwid) {
		if(StringUtils.equals("JestClient",clientStr)){
			return mainGetDataJest(fileName,respCode,flag,ywbwid,xybwid);
		}else{
			return mainGetDataTrans(fileName,respCode,flag,ywbwid,xybwid);
		}
	}

	/**
	 * 查询出业务报文返回字符串
	 * @param fileName
	 * @return
	 */
	public String mainGetDataTrans(String fileName,String respCode,String flag,String ywbwid,String xybwid) {
		SearchRequestBuilder srb = null;
		QueryBuilder qb = null;
		// Each matching branch replaces srb and qb, so when several match, the last one checked
		// decides. If none match, for example a "Biz" name with a flag, srb stays null and the
		// empty string is returned without querying.
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isBlank(ywbwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBiz);
			qb = QueryBuilders.matchPhraseQuery("fileName",fileName);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isNotBlank(ywbwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBiz);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("fileId",ywbwid);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag) && StringUtils.isBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeRep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			// For Rep documents without a flag, respCode is always a must clause; there is no
			// blank check on it here.
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("respCode",respCode);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag) && StringUtils.isNotBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeRep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("respCode",respCode);
			MatchQueryBuilder matchQueryBuilder3 = QueryBuilders.matchPhraseQuery("fileId",xybwid);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2).must(matchQueryBuilder3);
			srb.setQuery(qb);
		}
		// With flag "1", the respCode test splits the cases: a non-blank code is matched as a
		// clause, while a blank code drops that clause.
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isNotBlank(respCode) && StringUtils.isBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBrep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("respCode",respCode);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isNotBlank(respCode) && StringUtils.isNotBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBrep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("respCode",respCode);
			MatchQueryBuilder matchQueryBuilder3 = QueryBuilders.matchPhraseQuery("fileId",xybwid);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2).must(matchQueryBuilder3);
			srb.setQuery(qb);
		}
		// With flag "1", a blank respCode and a non-blank xybwid, both this fileName-only branch
		// and the following fileName-plus-fileId branch match. Because the later one replaces srb,
		// the fileId clause is kept.
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isBlank(respCode)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBrep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isBlank(respCode) && StringUtils.isNotBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBrep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("fileId",xybwid);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2);
			srb.setQuery(qb);
		}
		// With flag "2", only a blank respCode is handled. A non-blank respCode matches no branch,
		// leaves srb null and yields an empty string.
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy) && StringUtils.isBlank(respCode) && StringUtils.isBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBbsbrep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy) && StringUtils.isBlank(respCode) && StringUtils.isNotBlank(xybwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBbsbrep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("fileId",xybwid);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2);
			srb.setQuery(qb);
		}
		String resStr = "";
		if(null!=srb){
			// Only the first hit in the server's order is read. Its message field is turned into
			// text, so a hit without that field yields "null".
			SearchResponse searchResponse = srb.execute().actionGet();
			SearchHits searchHits = searchResponse.getHits();
			SearchHit[] hits = searchHits.getHits();
			if(null!=hits && hits.length>0){
				Map<String, Object> source = hits[0].getSource();
				resStr = String.valueOf(source.get("message"));
			}
		}
		return resStr;
	}

	public String mainGetDataJest(String fileName,String respCode,String flag,String ywbwid,String xybwid) {
		// Unlike the transport twin, every matching branch adds clauses to one shared bool query,
		// while indexName is replaced. With flag "1", a blank respCode and a non-blank xybwid, two
		// branches match, and the query ends up holding fileName twice plus fileId against
		// serverdata-brep.
		BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
		// Stays null when no branch matches, and the search is then built with that null index
		// name.
		String indexName = null;
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isBlank(ywbwid)){
			indexName = INDEX_NAME_BIZ;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isNotBlank(ywbwid)){
			indexName = INDEX_NAME_BIZ;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileId", ywbwid).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag) && StringUtils.isBlank(xybwid)){
			indexName = INDEX_NAME_REP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("respCode", respCode).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag) && StringUtils.isNotBlank(xybwid)){
			indexName = INDEX_NAME_REP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("respCode", respCode).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileId", xybwid).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isNotBlank(respCode) && StringUtils.isBlank(xybwid)){
			indexName = INDEX_NAME_BREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("respCode", respCode).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isNotBlank(respCode) && StringUtils.isNotBlank(xybwid)){
			indexName = INDEX_NAME_BREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("respCode", respCode).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileId", xybwid).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isBlank(respCode)){
			indexName = INDEX_NAME_BREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw) && StringUtils.isBlank(respCode) && StringUtils.isNotBlank(xybwid)){
			indexName = INDEX_NAME_BREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileId", xybwid).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy) && StringUtils.isBlank(respCode) && StringUtils.isBlank(xybwid)){
			indexName = INDEX_NAME_BBSBREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy) && StringUtils.isBlank(respCode) && StringUtils.isNotBlank(xybwid)){
			indexName = INDEX_NAME_BBSBREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileId", xybwid).type(null));
		}
		String resStr = "";
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		searchSourceBuilder.query(boolQueryBuilder);
		// search returns the first hit's source as a JSON string, or null. A null or blank result,
		// or a source with no entries, leaves the empty string.
		String res = this.search(indexName, searchSourceBuilder.toString());
		if (StringUtils.isNotBlank(res)) {
			Map<String, Object> source = JSON.parseObject(res, Map.class);
			if (MapUtils.isNotEmpty(source)) {
				resStr = String.valueOf(source.get("message"));
			}
		}
		return resStr;
	}

	/**
	 * 删除索引
	 */
	public void recreateIndex(){
		// Both paths only delete and create nothing. The transport path drops the whole serverdata
		// index, while the Jest path drops the four serverdata-* indices.
		if(StringUtils.equals("JestClient",clientStr)){
			recreateIndexJest();
		}else{
			recreateIndexTrans();
		}
	}

	/**
	 * 删除索引
	 */
	public void recreateIndexTrans(){
		LOGGER.debug("-----------删除ES数据开始！------");
		// Deleting serverdata removes every type stored in it at once, and actionGet blocks until
		// the cluster answers.
		client.admin().indices().prepareDelete(indexName).execute().actionGet();
		LOGGER.debug("-----------删除ES数据成功！------");
	}

	/**
	 * Each deletion is attempted on its own and its boolean result is ignored. A failed call only
	 * yields false, so the remaining indices are still tried.
	 */
	void recreateIndexJest(){
		deleteIndex(INDEX_NAME_BIZ);
		deleteIndex(INDEX_NAME_REP);
		deleteIndex(INDEX_NAME_BREP);
		deleteIndex(INDEX_NAME_BBSBREP);
	}
	/**
	 * 根据类型删除表数据，保留表结构
	 */
	public void delData(String indexType,String id){
		// Maps a type name to a Jest index by lowercasing it and testing containment in each index
		// name, in else-if order. For example, "Brep" becomes "brep", which "serverdata-rep" lacks
		// but "serverdata-brep" contains. A plain "rep" is contained in three of the names and
		// stops at serverdata-rep because that test comes first. An unmatched type keeps "unknow",
		// and a null indexType throws on toLowerCase.
		if(StringUtils.equals("JestClient",clientStr)){
			String indexName = "unknow";
			if(INDEX_NAME_BIZ.contains(indexType.toLowerCase())){
				indexName = INDEX_NAME_BIZ;
			}else if(INDEX_NAME_REP.contains(indexType.toLowerCase())){
				indexName = INDEX_NAME_REP;
			}else if(INDEX_NAME_BREP.contains(indexType.toLowerCase())){
				indexName = INDEX_NAME_BREP;
			}else if(INDEX_NAME_BBSBREP.contains(indexType.toLowerCase())){
				indexName = INDEX_NAME_BBSBREP;
			}
			delDataJest(indexName,id);
		}else{
			// The transport path passes the type name straight through and deletes by id inside
			// the serverdata index.
			delDataTrans(indexType,id);
		}
	}
	/**
	 * 根据id删除数据
	 */
	public void delDataTrans(String indexType,String id){
		LOGGER.info("-----------删除ES一条数据开始！------");
		DeleteRequestBuilder drBuilder = client.prepareDelete(indexName,indexType,id);
		DeleteResponse response = drBuilder.execute().actionGet();
		// isFound is false when no document with that id exists in that type, and that case is
		// logged as a failure.
		if(response.isFound()){
			LOGGER.info("-----------删除ES一条数据成功！------");
		}else{
			LOGGER.error("-----------删除ES一条数据失败！------");
		}

	}
	/**
	 * 根据id删除数据
	 */
    void delDataJest(String indexName,String id){
		// delete yields false for a non-success response and for an IOException alike, so both
		// share the failure log.
		boolean isDel = delete(indexName,id);
		if(isDel){
			LOGGER.info("-----------删除ES一条数据成功！------");
		}else{
			LOGGER.error("-----------删除ES一条数据失败！------");
		}
	}

	/**
	 * 根据文件名返回id
	 * @param fileName
	 * @return
	 */
	public List<String> getBwidByFileName(String fileName,String flag,String ywbwid){
		// Returns the ids of matching documents rather than their content, routed by clientStr.
		if(StringUtils.equals("JestClient",clientStr)){
			return getBwidByFileNameJest(fileName,flag,ywbwid);
		}else{
			return getBwidByFileNameTrans(fileName,flag,ywbwid);
		}
	}

	/**
	 * 根据文件名返回id
	 * @param fileName
	 * @return
	 */
	public List<String> getBwidByFileNameTrans(String fileName,String flag,String ywbwid){
		SearchRequestBuilder srb = null;
		QueryBuilder qb = null;
		// The branches cannot overlap, because the "Biz" and "Rep" prefixes exclude each other and
		// the three Rep cases differ by flag. No size is set, so the ids come from whatever hits
		// this one search returns, or the list is empty when no branch applies.
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isBlank(ywbwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBiz);
			qb = QueryBuilders.matchPhraseQuery("fileName", fileName);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isNotBlank(ywbwid)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBiz);
			QueryBuilder qb1 = QueryBuilders.matchPhraseQuery("fileName", fileName);
			QueryBuilder qb2 = QueryBuilders.matchPhraseQuery("fileId", ywbwid);
			qb = QueryBuilders.boolQuery().must(qb1).must(qb2);
			srb.setQuery(qb);
		}
		// Rep ids are matched on fileName alone, because respCode and xybwid are not parameters of
		// this method.
		if(fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeRep);
			qb = QueryBuilders.matchPhraseQuery("fileName", fileName);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbxybw)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBrep);
			qb = QueryBuilders.matchPhraseQuery("fileName", fileName);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep) && StringUtils.equals(flag,bbsbxy)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBbsbrep);
			qb = QueryBuilders.matchPhraseQuery("fileName", fileName);
			srb.setQuery(qb);
		}
		List<String> resList = Lists.newArrayList();
		if(null!=srb){
			SearchResponse searchResponse = srb.execute().actionGet();
			SearchHits searchHits = searchResponse.getHits();
			SearchHit[] hits = searchHits.getHits();
			for (SearchHit searchhit : hits) {
				String id = searchhit.getId();
				resList.add(id);
			}
		}
		return resList;
	}

	/**
	 * 根据文件名返回id
	 * @param fileName
	 * @return
	 */
	public List<String> getBwidByFileNameJest(String fileName,String flag,String ywbwid) {
		BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
		// At most one branch adds clauses, since the cases exclude each other. With no match, the
		// search targets an index named "unknow".
		String indexName = "unknow";
		if (fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isBlank(ywbwid)) {
			indexName = INDEX_NAME_BIZ;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		if (fileName.startsWith(indexTypeBiz) && StringUtils.isBlank(flag) && StringUtils.isNotBlank(ywbwid)) {
			indexName = INDEX_NAME_BIZ;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileId", ywbwid).type(null));
		}
		if (fileName.startsWith(indexTypeRep) && StringUtils.isBlank(flag)) {
			indexName = INDEX_NAME_REP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		if (fileName.startsWith(indexTypeRep) && StringUtils.equals(flag, bbxybw)) {
			indexName = INDEX_NAME_BREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		if (fileName.startsWith(indexTypeRep) && StringUtils.equals(flag, bbsbxy)) {
			indexName = INDEX_NAME_BBSBREP;
			boolQueryBuilder.must(QueryBuilders.matchQuery("fileName", fileName).type(null));
		}
		List<String> resList = Lists.newArrayList();
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		searchSourceBuilder.query(boolQueryBuilder);
		// The typed search returns null on a non-success response or an IOException, and the
		// isNotEmpty check turns that into an empty list. Only hit ids are used, so the Map source
		// type just satisfies the call.
		List<SearchResult.Hit<Map,Void>> res = this.search(indexName,searchSourceBuilder.toString(),Map.class);
		if(CollectionUtils.isNotEmpty(res)){
			for(SearchResult.Hit hit : res){
				resList.add(hit.id);
			}
		}
		return resList;
	}

	/**
	 * This overload takes no flag and skips the clientStr check, so it always uses the transport
	 * client and writes type Biz or Rep under serverdata. It requests no refresh and logs a
	 * failure at info level only.
	 */
	public void mainCreateIndex(Map<String, Object> json) {
		IndexRequest indexRequest = new IndexRequest();
		String fileName = String.valueOf(json.get("fileName"));
		if(fileName.startsWith(indexTypeBiz)){
			indexRequest = client.prepareIndex(indexName, indexTypeBiz).setSource(json).request();
		}
		if(fileName.startsWith(indexTypeRep)){
			indexRequest = client.prepareIndex(indexName, indexTypeRep).setSource(json).request();
		}
		BulkRequestBuilder bulkRequest = client.prepareBulk();
		bulkRequest.add(indexRequest);
		BulkResponse bulkresponse = bulkRequest.execute().actionGet();
		if (bulkresponse.hasFailures()) {
			LOGGER.info("创建索引出错");
		}
	}

	/**
	 * 根据文件名字、错误码获取字符串
	 * @param fileName
	 * @param respCode
	 * @return
	 */
	public String mainGetData(String fileName,String respCode) {
		// Routes the two-argument lookup by clientStr. The Jest twin uses term queries, while the
		// transport twin uses phrase matches.
		if(StringUtils.equals("JestClient",clientStr)){
			return mainGetDataJest(fileName,respCode);
		}else{
			return mainGetDataTrans(fileName,respCode);
		}
	}

	/**
	 * 根据文件名字、错误码获取字符串
	 * @param fileName
	 * @param respCode
	 * @return
	 */
	public String mainGetDataJest(String fileName,String respCode) {
		// termQuery compares against the indexed term without analysing the given text, unlike the
		// match queries used by the other lookups in this class.
		BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
		String indexName = "unknow";
		if(fileName.startsWith(indexTypeBiz)) {
			indexName = INDEX_NAME_BIZ;
			boolQueryBuilder.must(QueryBuilders.termQuery("fileName", fileName));
		}
		// A Rep lookup requires both fileName and respCode. A name with neither prefix searches
		// the "unknow" index with an empty bool query.
		if(fileName.startsWith(indexTypeRep)) {
			indexName = INDEX_NAME_REP;
			boolQueryBuilder.must(QueryBuilders.termQuery("fileName", fileName));
			boolQueryBuilder.must(QueryBuilders.termQuery("respCode", respCode));
		}
		String resStr = "";
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		searchSourceBuilder.query(boolQueryBuilder);
		String res = this.search(indexName,searchSourceBuilder.toString());
		if(StringUtils.isNotBlank(res)){
			Map<String, Object> source = JSON.parseObject(res, Map.class);
			if (MapUtils.isNotEmpty(source)) {
				resStr = String.valueOf(source.get("message"));
			}
		}
		return resStr;
	}

	/**
	 * 根据文件名字、错误码获取字符串
	 * @param fileName
	 * @param respCode
	 * @return
	 */
	public String mainGetDataTrans(String fileName,String respCode) {
		SearchRequestBuilder srb = null;
		QueryBuilder qb = null;
		// A later matching branch would replace srb, but the "Biz" and "Rep" prefixes exclude each
		// other, so at most one applies.
		if(fileName.startsWith(indexTypeBiz)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBiz);
			qb = QueryBuilders.matchPhraseQuery("fileName",fileName);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeRep);
			MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchPhraseQuery("fileName",fileName);
			MatchQueryBuilder matchQueryBuilder2 = QueryBuilders.matchPhraseQuery("respCode",respCode);
			qb = QueryBuilders.boolQuery().must(matchQueryBuilder1).must(matchQueryBuilder2);
			srb.setQuery(qb);
		}
		String resStr = "";
		if(null!=srb){
			SearchResponse searchResponse = srb.execute().actionGet();
			SearchHits searchHits = searchResponse.getHits();
			SearchHit[] hits = searchHits.getHits();
			// Every hit overwrites resStr, so with several hits the message of the last one in
			// server order is kept. With no hits the result is the empty string.
			for (SearchHit searchhit : hits) {
				Map<String, Object> source = searchhit.getSource();
				resStr = String.valueOf(source.get("message"));
			}
		}
		return resStr;
	}

	/**
	 * 根据文件名返回id
	 * @param fileName
	 * @return
	 */
	public List<String> getBwidByFileName(String fileName){
		// Transport-only id lookup by fileName that never touches the Brep or Bbsbrep types. Names
		// with neither prefix get an empty list.
		SearchRequestBuilder srb = null;
		QueryBuilder qb = null;
		if(fileName.startsWith(indexTypeBiz)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeBiz);
			qb = QueryBuilders.matchPhraseQuery("fileName", fileName);
			srb.setQuery(qb);
		}
		if(fileName.startsWith(indexTypeRep)){
			srb = client.prepareSearch(indexName).setTypes(indexTypeRep);
			qb = QueryBuilders.matchPhraseQuery("fileName", fileName);
			srb.setQuery(qb);
		}
		List<String> resList = Lists.newArrayList();
		if(null!=srb){
			SearchResponse searchResponse = srb.execute().actionGet();
			SearchHits searchHits = searchResponse.getHits();
			SearchHit[] hits = searchHits.getHits();
			for (SearchHit searchhit : hits) {
				String id = searchhit.getId();
				resList.add(id);
			}
		}
		return resList;
	}
    /**
     * 创建索引
     *
     * @param indexName
     * @return
     */
	public boolean createIndex(String indexName){
		// Returns the response's success flag. An IOException is logged and reported as false
		// instead of being thrown.
		try{
			JestResult jr = jestClient.execute(new CreateIndex.Builder(indexName).build());
			return jr.isSucceeded();
		}catch (IOException e){
			LOGGER.error("createIndex"+indexName,e);
		}
		return false;
	}

    /**
     * 删除索引
     *
     * @param indexName
     * @return
     */
	public boolean deleteIndex(String indexName){
		// Same contract as createIndex: the success flag of the response, or false after logging
		// an IOException.
		try{
			JestResult jr = jestClient.execute(new DeleteIndex.Builder(indexName).build());
			return jr.isSucceeded();
		}catch (IOException e){
			LOGGER.error("deleteIndex"+indexName,e);
		}
		return false;
	}

    /**
     * 批处理插入
     *
     * @param indexName
     * @param typeName
     * @param objs
     */
	public boolean insertBatch(String indexName, String typeName,List<Object> objs){
		// Every object becomes an index action under the default index and type set on the
		// builder, so all of them go to one place in a single request. isSucceeded reflects the
		// bulk call as a whole.
		Bulk.Builder bulk = new Bulk.Builder().defaultIndex(indexName).defaultType(typeName);
		for(Object obj : objs){
			Index index = new Index.Builder(obj).build();
			bulk.addAction(index);
		}
		try{
			BulkResult br = jestClient.execute(bulk.build());
			return br.isSucceeded();
		}catch (IOException e){
			LOGGER.error("insertBatch"+indexName,e);
		}
		return false;
	}

	/**
	 * Deletes one document by id in the given index with no type set. Returns false for a
	 * non-success response or an IOException.
	 */
	public boolean delete(String indexName,String id){
		try{
			DocumentResult dr = jestClient.execute(new Delete.Builder(id).index(indexName).build());
			return dr.isSucceeded();
		}catch (IOException e){
			LOGGER.error("delete"+id,e);
		}
		return false;
	}

    /**
     * 插入数据
     *
     * @param indexName
     * @param obj
     */
	public boolean insert(String indexName,Object obj){
		try{
			// Stores obj under the fixed type "_doc", and since no id is given, the server assigns
			// one. mainCreateIndexJest passes its message map here.
			JestResult jr = jestClient.execute(new Index.Builder(obj).index(indexName).type("_doc").build());
			return jr.isSucceeded();
		}catch (IOException e){
			LOGGER.error("insert"+indexName,e);
		}
		return false;
	}

    /**
     * 查找数据
     *
     * @param indexName 索引名
     * @param query json串
     * @return
     */
	public String search(String indexName, String query){
		// Returns only the first hit's source as a raw JSON string. Callers that need ids or every
		// hit use the typed overload instead.
		Search search = new Search.Builder(query).addIndex(indexName).build();
		try {
			JestResult jr = jestClient.execute(search);
			// null covers a missing response, a response with no sources and an IOException, and
			// callers treat all three the same way.
			if(null==jr){
				return null;
			}
			List<String> sourceAsStringList = jr.getSourceAsStringList();
			if(!CollectionUtils.isNotEmpty(sourceAsStringList)){
				return null;
			}
			return jr.getSourceAsStringList().get(0);
		} catch (IOException e) {
			LOGGER.error("search"+query,e);
		}
		return null;
	}

    /**
     * 查找
     *
     * @param indexName   索引名
     * @param query   json串
     */
	public <T> List<SearchResult.Hit<T, Void>> search(String indexName, String query, Class<T> sourceType){
		Search search = new Search.Builder(query).addIndex(indexName).build();
		try {
			// Returns null rather than an empty list on a non-success response or an IOException,
			// so callers must check for null.
			SearchResult sr = jestClient.execute(search);
			if(!sr.isSucceeded()){
				return null;
			}
			return sr.getHits(sourceType);
		} catch (IOException e) {
			LOGGER.error("search"+query,e);
		}
		return null;
	}

	/**
	 * 查找
	 *
	 * @param indexName   索引名
	 * @param query   json串
	 */
	public <T> List<SearchResult.Hit<T, Void>> searchLog(String indexName, String query, Class<T> sourceType){
		// Same as the typed search, but sorted by requestDate with the newest first, for the log
		// queries.
		Search search = new Search.Builder(query).addIndex(indexName).addSort(new Sort("requestDate", Sort.Sorting.DESC)).build();
		try {
			SearchResult sr = jestClient.execute(search);
			if(!sr.isSucceeded()){
				return null;
			}
			return sr.getHits(sourceType);
		} catch (IOException e) {
			LOGGER.error("search"+query,e);
		}
		return null;
	}

	/**
	 * 查询出日志信息
	 * @param beginDate
	 * @param endDate
	 * @param logType
     * @param businessKey
	 * @return
	 */
	public List<Map<String, Object>> mainGetData(Date beginDate, Date endDate,String logType,String businessKey) {
		// Rejects a missing start date, end date or log type with a RuntimeException before any
		// query is built.
		if(null == beginDate){
			throw new RuntimeException("ES 数据查询 开始时间beginDate不可为空！");
		}
		if(null == endDate){
			throw new RuntimeException("ES 数据查询 结束时间endDate不可为空！");
		}
		if(StringUtils.isBlank(logType)){
			throw new RuntimeException("ES 数据查询 日志类型logType不可为空！");
		}
		String indexName = "unknow";
		// The index name becomes logType itself when some LogTypeEnum has that log type, and
		// "unknow" otherwise. The loop only checks membership.
		LogTypeEnum[] logTypeEnums = LogTypeEnum.values();
		for(LogTypeEnum logTypeEnum : logTypeEnums){
			if(StringUtils.equals(logTypeEnum.getLogType(),logType)){
				indexName = logTypeEnum.getLogType();
				break;
			}
		}
		if(StringUtils.equals("JestClient",clientStr)){
			return mainGetDataJest(beginDate,endDate,indexName,businessKey);
		}else{
			// The transport path ignores the resolved name and always searches interfacedlogdata.
			return mainGetDataTrans(beginDate,endDate,INDEX_NAME,businessKey);
		}
	}

	/**
	 * 查询出日志信息
	 * @param beginDate
	 * @param endDate
	 * @param indexName
	 * @param businessKey
	 * @return
	 */
	private List<Map<String, Object>> mainGetDataJest(Date beginDate,Date endDate,String indexName,String businessKey){
		List<Map<String, Object>> resultList = new ArrayList<>();
		BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
		// Both dates become epoch milliseconds bounding a range on requestDate. businessKey adds a
		// match clause only when it is non-blank.
		if(StringUtils.isNotBlank(businessKey)){
			boolQueryBuilder.must(QueryBuilders.rangeQuery("requestDate").from(beginDate.getTime()).to(endDate.getTime()))
					.must(QueryBuilders.matchQuery("businessKey", businessKey).type(null));
		}else{
			boolQueryBuilder.must(QueryBuilders.rangeQuery("requestDate").from(beginDate.getTime()).to(endDate.getTime()));
		}
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		searchSourceBuilder.query(boolQueryBuilder);
		// No size is set, so the number of logs returned is left to the server default, while the
		// transport twin asks for up to 10000.
		List<SearchResult.Hit<Map,Void>> res = this.searchLog(indexName,searchSourceBuilder.toString(),Map.class);
		if(CollectionUtils.isNotEmpty(res)){
			for(SearchResult.Hit hit : res){
				// Each hit's source map is added as-is. A null result from searchLog leaves the
				// list empty.
				resultList.add((Map) hit.source);
			}
		}
		return resultList;
	}

	/**
	 * 查询出日志信息
	 * @param beginDate
	 * @param endDate
	 * @param indexName
	 * @param businessKey
	 * @return
	 */
	private List<Map<String, Object>> mainGetDataTrans(Date beginDate,Date endDate,String indexName,String businessKey){
		List<Map<String, Object>> resultList = new ArrayList<>();
		SearchRequestBuilder srb = null;
		QueryBuilder rqb = null;
		QueryBuilder rqbTemp = null;
		QueryBuilder rqbKey = null;
		srb = client.prepareSearch(indexName);
		rqbTemp = QueryBuilders.rangeQuery("requestDate").from(beginDate.getTime()).to(endDate.getTime());
		if(StringUtils.isNotBlank(businessKey)){
			rqbKey = QueryBuilders.matchPhraseQuery("businessKey", businessKey);
		}
		if (null == rqbKey) {
            rqb = QueryBuilders.boolQuery().must(rqbTemp);
        } else {
            rqb = QueryBuilders.boolQuery().must(rqbTemp).must(rqbKey);
        }
		// Fetches up to 10000 hits in one request, newest requestDate first. Hits with an empty
		// source are skipped below.
		srb.setQuery(rqb).setSize(10000).addSort("requestDate", SortOrder.DESC);
		SearchResponse searchResponse = srb. execute().actionGet();
		SearchHits hits = searchResponse.getHits();
		for(SearchHit hit : hits) {
			if(!hit.getSource().isEmpty()){
				resultList.add(hit.getSource());
			}
		}
		return resultList;
	}

    /**
     * Finds a log entry whose ccJson contains cxsqdh anywhere and returns its rcJson field as
     * text. It searches the monthly index named from the year and month of czsj, and the empty
     * string means no hit.
     */
    public String getRzDataBySqdh(String cxsqdh,Date czsj){
        String resStr = "";
		if(StringUtils.equals("JestClient",clientStr)) {
			String newIndexRzName=indexRzName+"-"+CalendarUtil.getDateYear(czsj)+CalendarUtil.getDateMonth(czsj);
			LOGGER.info("newIndexRzName:"+newIndexRzName);
            BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
            // The Jest path keeps the case of cxsqdh, and a null cxsqdh becomes the pattern
            // "*null*".
            WildcardQueryBuilder wildcardQuery = QueryBuilders.wildcardQuery("ccJson","*"+cxsqdh+"*");
            boolQueryBuilder.must(wildcardQuery);
            SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
            searchSourceBuilder.query(boolQueryBuilder);
            String res=this.search(newIndexRzName,searchSourceBuilder.toString());
            if(StringUtils.isNotBlank(res)){
                // Parses the first hit only, so a hit without rcJson yields the text "null".
                Map<String, Object> source = JSON.parseObject(res, Map.class);
                resStr = String.valueOf(source.get("rcJson"));
            }
        }else{
			String newIndexRzName=indexRzName+"-"+CalendarUtil.getDateYear(czsj)+CalendarUtil.getDateMonth(czsj);
			LOGGER.info("newIndexRzName:"+newIndexRzName);
            // The transport path also restricts the search to type Rz and lowercases the whole
            // pattern before searching.
            SearchRequestBuilder srb = client.prepareSearch(newIndexRzName).setTypes(indexRzType);
        //使用wildcard来模糊查询
            WildcardQueryBuilder qb2 = QueryBuilders.wildcardQuery("ccJson", ("*" + cxsqdh + "*")
                        .toLowerCase());
            srb.setQuery(qb2);
			LOGGER.info("srb:"+srb.toString());
            SearchResponse searchResponse = srb.execute().actionGet();
            SearchHits searchHits = searchResponse.getHits();
            SearchHit[] hits = searchHits.getHits();
			LOGGER.info("es查询hits:"+hits.length);
            // Each hit overwrites resStr, so the rcJson of the last hit in server order is
            // returned.
            for (SearchHit searchhit : hits) {
                Map<String, Object> source = searchhit.getSource();
                resStr = String.valueOf(source.get("rcJson"));
            }
        }
		LOGGER.info("es返回的resStr:"+resStr);
        return resStr;
    }
}
