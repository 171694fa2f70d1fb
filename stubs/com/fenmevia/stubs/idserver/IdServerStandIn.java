/*
 * Stand-in for the maker's ID server (the XML API that api/RealtimeAPIInterface posts to through
 * a TargetInterface). The real server can't be had; this one runs on this machine only.
 *
 * A plain HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 and a free port. Each POST carries
 * one <Interface> or <GenericInterface> document; every request element (name ending in "RQ")
 * inside a group (Employee_Interface, ItemInterface, ...) is answered in the same group with the
 * reply element of the same name ending in "RS". Replies carry a status (Status_Data in the
 * Interface family, Status in the GenericInterface family) and values taken from the request:
 * what a create sends is kept, and later searches, updates and deletes find it again (a search
 * whose record carries ids or codes finds the records that have them, else those that have all
 * its values). A search that finds nothing, or an update/delete of an unknown record, answers with
 * NOT_FOUND. An event create also answers its Failed_Participants (none here).
 * There are no business rules. New request kinds are added by registering a Handler under the
 * request element's name with on(...). An Employee_Interface LoginRQ checks the Login_Id and
 * Password against the accounts registered with account(...). A bare request document (root element ending in "RQ" or
 * "Rq", as the capture SDK's ThirdPartyFormUpdateRQ) is answered with the RS document of the same name (gzipped when
 * the request asks so with Accept-Encoding-IDM-SDK); the
 * video-conference create and rejoin (ThirdPartyConferenceCreateRQ/UpdateRQ) give and find conference ids.
 * A training-model request (ThirdPartyTrainingDataDownloadRq) from a registered login is answered with
 * the placeholder model of its Type (<Type>.tflite beside this class, written by
 * build/placeholder-models.py: no operators, no weights), AES-encrypted with the login's PUBLIC_KEY
 * (Base64 of a raw key), fetched by GET from the URL the reply names.
 *
 * Start from a shell: java -cp target/classes com.fenmevia.stubs.idserver.IdServerStandIn [port]
 */
package com.fenmevia.stubs.idserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IdServerStandIn {

	public static final String SUCCESS = "000";
	public static final String NOT_FOUND = "404";
	public static final String BAD_REQUEST = "400";

	/** Answers one request element; fills the reply element and returns the status code. */
	public interface Handler {
		String handle(Call call);
	}

	/** One request element with its group, its reply element and the kept records. */
	public final class Call {
		public final String family;
		public final String group;
		public final String verb;
		public final Element request;
		public final Element reply;

		Call(String family, String group, String verb, Element request, Element reply) {
			this.family = family;
			this.group = group;
			this.verb = verb;
			this.request = request;
			this.reply = reply;
		}

		/** The kept records of this group, by element name. */
		public Map<String, List<Element>> records() {
			synchronized (store) {
				Map<String, List<Element>> m = store.get(family + "/" + group);
				if (m == null) {
					m = new LinkedHashMap<String, List<Element>>();
					store.put(family + "/" + group, m);
				}
				return m;
			}
		}

		public void add(Element e) {
			reply.appendChild(reply.getOwnerDocument().importNode(e, true));
		}
	}

	/** Child elements of a request that say who asks or how to page, not what the record is. */
	private static final List<String> FRAME = Arrays.asList("Security_Data", "Search_Data", "Paging_Data",
			"Location_Data", "Status", "Status_Data", "Entity_Id", "Response_ID", "NameValueList");

	private final Map<String, Map<String, List<Element>>> store = new HashMap<String, Map<String, List<Element>>>();
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private HttpServer server;

	private final Map<String, String[]> accounts = new HashMap<String, String[]>();
	private final Map<String, Map<String, String>> accountValues = new HashMap<String, Map<String, String>>();

	public IdServerStandIn() {
		on("GetDataListRQ", IdServerStandIn::dataList);
		on("GetReportRQ", IdServerStandIn::dataList);
		on("LoginRQ", this::login);
		on("CreateRQ", this::create);
		on("ThirdPartyConferenceCreateRQ", this::conference);
		on("ThirdPartyConferenceUpdateRQ", this::conference);
		on("ThirdPartyTrainingDataDownloadRq", this::trainingModel);
	}

	private final Map<String, byte[]> modelFiles = new HashMap<String, byte[]>();

	/**
	 * The placeholder model of the request's Type, encrypted with the login's PUBLIC_KEY, kept under
	 * a new path: the reply names it (Name), the login's UNIQUE_KEY_ID (KeyUniqueId) and its URL.
	 * An unknown login or password is BAD_REQUEST; no model of that Type, or no key it can be
	 * encrypted with, NOT_FOUND.
	 */
	private String trainingModel(Call call) {
		Map<String, String> sent = new HashMap<String, String>();
		leaves(call.request, "", sent);
		String login = sent.get("/Security_Data/Unique_Data/Login_Data/Login_Id");
		String[] account = accounts.get(login);
		if (account == null || !account[0].equals(sent.get("/Security_Data/Password"))) {
			return BAD_REQUEST;
		}
		String type = sent.get("/TrainingDataDetails/TrainingData/Type");
		Map<String, String> values = accountValues.get(login);
		byte[] file;
		try (InputStream in = IdServerStandIn.class.getResourceAsStream(type + ".tflite")) {
			if (in == null) {
				return NOT_FOUND;
			}
			Cipher aes = Cipher.getInstance("AES");
			aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(java.util.Base64.getDecoder().decode(String.valueOf(values.get("PUBLIC_KEY"))), "AES"));
			file = aes.doFinal(readAll(in));
		} catch (Exception e) {
			return NOT_FOUND;
		}
		String path;
		synchronized (modelFiles) {
			path = "models/" + (modelFiles.size() + 1);
			modelFiles.put("/" + path, file);
		}
		Document d = call.reply.getOwnerDocument();
		for (String[] kv : new String[][] {{"Name", type + ".tflite"}, {"KeyUniqueId", values.get("UNIQUE_KEY_ID")}, {"URL", getUrl() + path}}) {
			Element e = d.createElement(kv[0]);
			e.setTextContent(kv[1]);
			call.reply.appendChild(e);
		}
		return SUCCESS;
	}

	/** GET of a model file a training-model reply named. */
	private void modelFile(HttpExchange ex) throws IOException {
		byte[] file;
		synchronized (modelFiles) {
			file = modelFiles.get(ex.getRequestURI().getPath());
		}
		ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
		if (file != null) {
			ex.getResponseBody().write(file);
		}
		ex.close();
	}

	private String create(Call call) {
		String status = records(call);
		if ("Event_Interface".equals(call.group)) {
			call.reply.appendChild(call.reply.getOwnerDocument().createElement("Failed_Participants"));
		}
		return status;
	}

	private final List<Element> conferences = new ArrayList<Element>();

	/**
	 * A video-conference create opens a new conference (ConferenceId, VideoConferenceId); an update
	 * (rejoin) finds the one its VideoConferenceId names, or answers NOT_FOUND.
	 */
	private String conference(Call call) {
		Element data = null;
		for (Element e : children(call.request)) {
			if ("ConferenceData".equals(e.getTagName())) data = e;
		}
		if (data == null) return BAD_REQUEST;
		Document d = call.reply.getOwnerDocument();
		synchronized (conferences) {
			if (call.verb.endsWith("Create")) {
				Element c = d.createElement("Conference");
				String n = String.valueOf(conferences.size() + 1);
				for (String[] kv : new String[][] {{"ConferenceId", "CONF-" + n}, {"VideoConferenceId", "VC-" + n}}) {
					Element v = d.createElement(kv[0]);
					v.setTextContent(kv[1]);
					c.appendChild(v);
				}
				conferences.add(c);
				for (Element v : children(c)) call.add(v);
				return SUCCESS;
			}
			String wanted = "";
			for (Element e : children(data)) {
				if ("VideoConferenceId".equals(e.getTagName())) wanted = e.getTextContent();
			}
			for (Element c : conferences) {
				if (wanted.equals(children(c).get(1).getTextContent())) {
					for (Element v : children(c)) call.add(v);
					return SUCCESS;
				}
			}
			return NOT_FOUND;
		}
	}

	/**
	 * Registers a login: an Employee_Interface LoginRQ (the capture SDK's) with this Login_Id and
	 * Password answers SUCCESS with the values
	 * given (e.g. Company_Id, SUBSCRIBED_SDK_SERVICES, UNIQUE_KEY_ID), any other login BAD_REQUEST.
	 */
	public IdServerStandIn account(String loginId, String password, Map<String, String> values) {
		accounts.put(loginId, new String[]{password});
		accountValues.put(loginId, new LinkedHashMap<String, String>(values));
		return this;
	}

	private String login(Call call) {
		if (!"Employee_Interface".equals(call.group)) {
			return records(call);
		}
		Map<String, String> sent = new HashMap<String, String>();
		for (Element e : children(call.request)) {
			sent.put(e.getTagName(), e.getTextContent());
		}
		String[] account = accounts.get(sent.get("Login_Id"));
		if (account == null || !account[0].equals(sent.get("Password"))) {
			return BAD_REQUEST;
		}
		Document d = call.reply.getOwnerDocument();
		for (Map.Entry<String, String> v : accountValues.get(sent.get("Login_Id")).entrySet()) {
			Element e = d.createElement(v.getKey());
			e.setTextContent(v.getValue());
			call.reply.appendChild(e);
		}
		return SUCCESS;
	}

	/** A data list or report answers with the list type asked for and the parameters sent. */
	private static String dataList(Call call) {
		Document d = call.reply.getOwnerDocument();
		StringBuilder names = new StringBuilder();
		Element list = d.createElement("List_Data");
		Element fieldNames = d.createElement("Field_Names");
		list.appendChild(fieldNames);
		for (Element e : children(call.request)) {
			if ("List_Type".equals(e.getTagName())) {
				call.add(e);
			}
			if (!"List_Parameters".equals(e.getTagName())) {
				continue;
			}
			for (Element p : children(e)) {
				if ("Parameter_Name".equals(p.getTagName())) {
					names.append(names.length() > 0 ? "," : "").append(p.getTextContent());
				} else if ("Parameter_Value".equals(p.getTagName())) {
					Element v = d.createElement("Field_Values");
					v.setTextContent(p.getTextContent());
					list.appendChild(v);
				}
			}
		}
		fieldNames.setTextContent(names.toString());
		call.reply.appendChild(list);
		return SUCCESS;
	}

	/** Registers the handler for one request element name, e.g. "LoginRQ". */
	public IdServerStandIn on(String requestElement, Handler handler) {
		handlers.put(requestElement, handler);
		return this;
	}

	public IdServerStandIn start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::exchange);
		server.createContext("/models/", this::modelFile);
		server.start();
		return this;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void exchange(HttpExchange ex) throws IOException {
		int code = 200;
		byte[] out;
		try {
			InputStream in = ex.getRequestBody();
			if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
				in = new GZIPInputStream(in);
			}
			out = answer(readAll(in)).getBytes(StandardCharsets.UTF_8);
			// the SDK's training-model requests ask for a gzipped reply
			if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Accept-Encoding-IDM-SDK"))) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				GZIPOutputStream gz = new GZIPOutputStream(bos);
				gz.write(out);
				gz.close();
				out = bos.toByteArray();
			}
		} catch (Exception e) {
			code = 400;
			out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", "application/xml;charset=UTF-8");
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	/** Parses one posted document and returns the reply document. */
	public String answer(byte[] body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document in = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
		Document out = f.newDocumentBuilder().newDocument();
		Element root = in.getDocumentElement();
		String family = root.getTagName();
		if (family.endsWith("RQ") || family.endsWith("Rq")) {
			// A bare request document (the capture SDK's ThirdPartyFormUpdateRQ, its
			// ThirdPartyTrainingDataDownloadRq): answered with the RS document of the same name, its status first.
			Element rs = out.createElement(family.substring(0, family.length() - 2) + "RS");
			out.appendChild(rs);
			Call call = new Call(family, family, family.substring(0, family.length() - 2), root, rs);
			Handler h = handlers.get(family);
			String status = h != null ? h.handle(call) : records(call);
			rs.insertBefore(status(out, "Interface", status), rs.getFirstChild());
			return serialize(out);
		}
		if (!"Interface".equals(family) && !"GenericInterface".equals(family)) {
			throw new IllegalArgumentException("not an Interface or GenericInterface: " + family);
		}
		Element outRoot = out.createElement(family);
		out.appendChild(outRoot);
		for (Element group : children(root)) {
			Element outGroup = out.createElement(group.getTagName());
			for (Element rq : children(group)) {
				String name = rq.getTagName();
				if (!name.endsWith("RQ")) {
					continue;
				}
				Element rs = out.createElement(name.substring(0, name.length() - 2) + "RS");
				String verb = name.substring(0, name.length() - 2);
				if (verb.startsWith(group.getTagName())) {
					verb = verb.substring(group.getTagName().length());
				}
				Call call = new Call(family, group.getTagName(), verb, rq, rs);
				Handler h = handlers.get(name);
				String status = h != null ? h.handle(call) : records(call);
				rs.insertBefore(status(out, family, status), rs.getFirstChild());
				outGroup.appendChild(rs);
			}
			outRoot.appendChild(outGroup);
		}
		return serialize(out);
	}

	private static String serialize(Document out) throws Exception {
		StringWriter sw = new StringWriter();
		javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		t.transform(new DOMSource(out), new StreamResult(sw));
		return sw.toString();
	}

	private static Element status(Document doc, String family, String code) {
		boolean generic = "GenericInterface".equals(family);
		Element s = doc.createElement(generic ? "Status" : "Status_Data");
		Element c = doc.createElement("Status_Code");
		c.setTextContent(code);
		s.appendChild(c);
		Element m = doc.createElement("Status_Message");
		m.setTextContent(SUCCESS.equals(code) ? "Success" : NOT_FOUND.equals(code) ? "No matching record" : "Bad request");
		s.appendChild(m);
		return s;
	}

	/** The default handler: keeps, finds, replaces and removes records by their element name. */
	private String records(Call call) {
		String verb = call.verb;
		List<Element> data = new ArrayList<Element>();
		for (Element e : children(call.request)) {
			if (!FRAME.contains(e.getTagName()) && !leaf(e)) {
				data.add(e);
			}
		}
		Map<String, List<Element>> records = call.records();
		synchronized (store) {
			if (startsWithAny(verb, "Create", "Add", "Enroll", "Register", "Save", "Generate")) {
				for (Element e : data) {
					list(records, e.getTagName()).add(e);
					call.add(e);
				}
				return SUCCESS;
			}
			if (startsWithAny(verb, "Search", "Get", "View", "Select", "Retrieve", "Find", "Verify")) {
				List<Element> found = new ArrayList<Element>();
				if (data.isEmpty()) {
					Map<String, String> ids = ids(call.request);
					for (List<Element> l : records.values()) {
						for (Element r : l) {
							if (ids.isEmpty() || matchesId(r, ids)) {
								found.add(r);
							}
						}
					}
				} else {
					for (Element example : data) {
						Map<String, String> wanted = ids(example);
						for (Element r : list(records, example.getTagName())) {
							if (wanted.isEmpty() ? matchesExample(r, example) : matchesId(r, wanted)) {
								found.add(r);
							}
						}
					}
				}
				for (Element r : found) {
					call.add(r);
				}
				return found.isEmpty() ? NOT_FOUND : SUCCESS;
			}
			boolean delete = startsWithAny(verb, "Delete", "Remove");
			boolean update = startsWithAny(verb, "Update", "Modify", "Edit");
			if (delete || update) {
				Map<String, String> ids = ids(call.request);
				if (ids.isEmpty()) {
					return BAD_REQUEST;
				}
				for (List<Element> l : records.values()) {
					for (int i = 0; i < l.size(); i++) {
						Element r = l.get(i);
						if (!matchesId(r, ids)) {
							continue;
						}
						if (delete) {
							l.remove(i);
							call.add(r);
						} else {
							Element n = replacement(data, r.getTagName());
							if (n != null) {
								l.set(i, n);
								r = n;
							}
							call.add(r);
						}
						return SUCCESS;
					}
				}
				return NOT_FOUND;
			}
			// Enable, Disable, Approve, Logout and the like: acknowledged as they come.
			for (Element e : data) {
				call.add(e);
			}
			return SUCCESS;
		}
	}

	private static Element replacement(List<Element> data, String name) {
		for (Element e : data) {
			if (e.getTagName().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Leaves of the request, outside its frame elements, whose name marks an id or a code. */
	private static Map<String, String> ids(Element request) {
		Map<String, String> ids = new LinkedHashMap<String, String>();
		collectIds(request, ids);
		return ids;
	}

	private static void collectIds(Element e, Map<String, String> ids) {
		for (Element c : children(e)) {
			if (FRAME.contains(c.getTagName())) {
				continue;
			}
			if (leaf(c)) {
				String n = c.getTagName();
				String v = c.getTextContent().trim();
				if (!v.isEmpty() && (n.endsWith("Id") || n.endsWith("ID") || n.endsWith("Code"))) {
					ids.put(n, v);
				}
			} else {
				collectIds(c, ids);
			}
		}
	}

	/** The record shares at least one id or code with the request, and none differs. */
	private static boolean matchesId(Element record, Map<String, String> ids) {
		Map<String, String> own = ids(record);
		boolean shared = false;
		for (Map.Entry<String, String> id : ids.entrySet()) {
			String mine = own.get(id.getKey());
			if (mine == null) {
				continue;
			}
			if (!id.getValue().equals(mine)) {
				return false;
			}
			shared = true;
		}
		return shared;
	}

	/** Every non-empty leaf of the example has the same text in the record. */
	private static boolean matchesExample(Element record, Element example) {
		Map<String, String> want = new HashMap<String, String>();
		leaves(example, "", want);
		Map<String, String> have = new HashMap<String, String>();
		leaves(record, "", have);
		for (Map.Entry<String, String> w : want.entrySet()) {
			if (!w.getValue().equals(have.get(w.getKey()))) {
				return false;
			}
		}
		return true;
	}

	private static void leaves(Element e, String path, Map<String, String> out) {
		for (Element c : children(e)) {
			String p = path + "/" + c.getTagName();
			if (leaf(c)) {
				String v = c.getTextContent().trim();
				if (!v.isEmpty()) {
					out.put(p, v);
				}
			} else {
				leaves(c, p, out);
			}
		}
	}

	private static List<Element> list(Map<String, List<Element>> m, String name) {
		List<Element> l = m.get(name);
		if (l == null) {
			l = new ArrayList<Element>();
			m.put(name, l);
		}
		return l;
	}

	private static boolean startsWithAny(String s, String... prefixes) {
		for (String p : prefixes) {
			if (s.startsWith(p)) {
				return true;
			}
		}
		return false;
	}

	static boolean leaf(Element e) {
		return children(e).isEmpty();
	}

	static List<Element> children(Element e) {
		List<Element> l = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				l.add((Element) n);
			}
		}
		return l;
	}

	public static void main(String[] args) throws IOException {
		IdServerStandIn s = new IdServerStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("ID server stand-in at " + s.getUrl());
	}
}
