/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the report forms. The
 * departments that have reports, their report types and the reports themselves are each org's
 * from stubs/data/backend.json ("reports": by org id, else "default"; a report's "date" is its day,
 * yyyy-MM-dd, and its "detail" its rows in key order: first the header, then each row's title
 * and values).
 * - ChartReport.getReportDept(orgId, reportType): the departments with their types.
 * - ChartReport.getReportDataList(query): the department's reports of the type (0: every type), of
 *   the query's day (0: every day), newest first, after the query's lastReportId (0: from the
 *   first), pageSize at most, with the count of all that match.
 * - ChartReport.getReportDetail(reportId, orgId): the report's title and rows (1, none such).
 * - ChartReport.getTopicList(query): the department's topics of the type (0: every type), the
 *   data file's "topics" of the org ("date" its day, "desc" its line under the title), newest
 *   first, after the query's lastReportId (0: from the first), pageSize at most; each with its page
 *   on the file server (topic/ID: its title, department and line), which a tap on it opens.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportDetailMap;
import com.belrebex.protocol.chartreport.ReportResult;
import com.belrebex.protocol.chartreport.ReportType;
import com.belrebex.protocol.chartreport.TopicData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToLongFunction;

public class ReportService {
    static void register(AaceStubServer server) {
        server.on("ChartReport", "getReportDept", call -> {
            ArrayList<ReportDept> depts = new ArrayList<ReportDept>();
            JsonObject reports = reports(call, call.num(0));
            for (JsonElement e : reports == null ? new JsonArray() : reports.getAsJsonArray("depts")) {
                JsonObject o = e.getAsJsonObject();
                ReportDept dept = new ReportDept();
                dept.setDeptId(o.get("id").getAsLong());
                dept.setDeptName(o.get("name").getAsString());
                ArrayList<ReportType> types = new ArrayList<ReportType>();
                for (JsonElement t : o.getAsJsonArray("types")) {
                    ReportType type = new ReportType();
                    type.setTypeId(t.getAsJsonObject().get("id").getAsInt());
                    type.setTypeName(t.getAsJsonObject().get("name").getAsString());
                    types.add(type);
                }
                dept.setTypeList(types);
                depts.add(dept);
            }
            return Reply.ok(depts, success());
        });
        server.on("ChartReport", "getReportDataList", call -> {
            ReportDataQuery query = call.struct(0);
            List<ReportData> matching = new ArrayList<ReportData>();
            JsonObject reports = reports(call, query.getOrgId());
            for (JsonElement e : reports == null ? new JsonArray() : reports.getAsJsonArray("forms")) {
                JsonObject o = e.getAsJsonObject();
                long day = AaceStubServer.day(o.get("date").getAsString());
                if (o.get("deptId").getAsLong() == query.getDeptId()
                        && (query.getReportType() == 0 || o.get("typeId").getAsInt() == query.getReportType())
                        && (query.getReportDate() == 0 || day == AaceStubServer.day(new SimpleDateFormat("yyyy-MM-dd").format(query.getReportDate())))) {
                    ReportData data = new ReportData();
                    data.setId(o.get("id").getAsLong());
                    data.setReportId(o.get("id").getAsLong());
                    data.setTitle(o.get("title").getAsString());
                    data.setReportDate(day);
                    matching.add(data);
                }
            }
            matching.sort((a, b) -> Long.compare(b.getReportDate(), a.getReportDate()));
            ReportDataList list = new ReportDataList();
            list.setDateList(page(matching, query, ReportData::getId));
            list.setListCount(matching.size());
            return Reply.ok(list, success());
        });
        server.on("ChartReport", "getReportDetail", call -> {
            JsonObject reports = reports(call, call.num(1));
            for (JsonElement e : reports == null ? new JsonArray() : reports.getAsJsonArray("forms")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsLong() == call.num(0)) {
                    TreeMap<String, ArrayList<String>> rows = new TreeMap<String, ArrayList<String>>();
                    for (Map.Entry<String, JsonElement> row : o.getAsJsonObject("detail").entrySet()) {
                        ArrayList<String> cells = new ArrayList<String>();
                        for (JsonElement v : row.getValue().getAsJsonArray()) {
                            cells.add(v.getAsString());
                        }
                        rows.put(row.getKey(), cells);
                    }
                    ReportDetailMap detail = new ReportDetailMap();
                    detail.setTitle(o.get("title").getAsString());
                    detail.setDetailMap(rows);
                    return Reply.ok(detail, success());
                }
            }
            return Reply.error(1);
        });
        server.on("ChartReport", "getTopicList", call -> {
            ReportDataQuery query = call.struct(0);
            List<TopicData> matching = new ArrayList<TopicData>();
            JsonObject reports = reports(call, query.getOrgId());
            for (JsonElement e : reports == null || !reports.has("topics") ? new JsonArray() : reports.getAsJsonArray("topics")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("deptId").getAsLong() == query.getDeptId()
                        && (query.getReportType() == 0 || o.get("typeId").getAsInt() == query.getReportType())) {
                    TopicData topic = new TopicData();
                    topic.setTopicId(o.get("id").getAsLong());
                    topic.setTopicTitle(o.get("title").getAsString());
                    topic.setDesc(o.has("desc") ? o.get("desc").getAsString() : "");
                    topic.setReportDate(AaceStubServer.day(o.get("date").getAsString()));
                    topic.setDeptId(query.getDeptId());
                    for (JsonElement d : reports.getAsJsonArray("depts")) {
                        if (d.getAsJsonObject().get("id").getAsLong() == query.getDeptId()) {
                            topic.setDeptName(d.getAsJsonObject().get("name").getAsString());
                        }
                    }
                    FileServer.shared().put("topic/" + topic.getTopicId(), ("<html><body><h3>" + FileServer.html(topic.getTopicTitle()) + "</h3><p>"
                            + FileServer.html(topic.getDeptName()) + "</p><p>" + FileServer.html(topic.getDesc()) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    topic.setAddressUrl(FileServer.shared().url("topic/" + topic.getTopicId()));
                    matching.add(topic);
                }
            }
            matching.sort((a, b) -> Long.compare(b.getReportDate(), a.getReportDate()));
            return Reply.ok(page(matching, query, TopicData::getTopicId), success());
        });
    }

    private static JsonObject reports(Call call, long orgId) {
        JsonObject all = call.server.data().getAsJsonObject("reports");
        if (all == null) {
            return null;
        }
        JsonElement reports = all.has(String.valueOf(orgId)) ? all.get(String.valueOf(orgId)) : all.get("default");
        return reports == null ? null : reports.getAsJsonObject();
    }

    /** The query's page of the list: after its lastReportId (0: from the first), pageSize at most. */
    private static <T> ArrayList<T> page(List<T> list, ReportDataQuery query, ToLongFunction<T> id) {
        ArrayList<T> page = new ArrayList<T>();
        boolean after = query.getLastReportId() == 0;
        for (T item : list) {
            if (after && page.size() < query.getPageSize()) {
                page.add(item);
            }
            after |= id.applyAsLong(item) == query.getLastReportId();
        }
        return page;
    }

    private static ReportResult success() {
        ReportResult result = new ReportResult();
        result.setSuccess(true);
        return result;
    }
}
