/*
 * Calls the /scfj routes through MockMvc against a file-centre server that runs in process on a
 * free port. Its URL is passed to the application as the fileCenter.url system property. The
 * helpers build on each other: tree returns a project's tree JSON; folder creates a folder under
 * the project node found there; upload posts a multipart file into a folder and returns the new
 * node's id; read fetches the bytes at a store URL. The tests cover page rendering, tree shape,
 * uploads, Base64 images, renaming, removal and the answers for missing nodes.
 */
package cn.syvatec.realestate.wjgl.web;

import cn.syvatec.realestate.wjgl.utils.PlatformUtil;

import com.gtis.fileCenter.server.FileCenterApplication;
import com.jayway.jsonpath.JsonPath;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

/**
 * The file centre's jobs through 027's routes, against the file-centre stand-in started on a free port.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ScfjControllerTest {

    private static ConfigurableApplicationContext fileCenter;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private PlatformUtil platformUtil;

    @BeforeClass
    public static void startFileCenter() throws Exception {
        // Port 0 lets the server bind any free port. A fresh temporary store directory keeps files
        // from earlier runs out of the trees.
        fileCenter = FileCenterApplication.start("--server.port=0",
                "--filecenter.store-dir=" + Files.createTempDirectory("filecenter"));
        // Spring Boot publishes the bound port as local.server.port, so the real port is read back
        // here.
        System.setProperty("fileCenter.url", "http://127.0.0.1:"
                + fileCenter.getEnvironment().getProperty("local.server.port") + "/fileCenter");
    }

    @AfterClass
    public static void stopFileCenter() {
        // Cleared before closing so that a stale URL does not reach later test classes.
        System.clearProperty("fileCenter.url");
        fileCenter.close();
    }

    /**
     * Returns the raw getTreeData body. Its first element is the project's folder, which already
     * exists on the first request for a new proid, as
     * treeDataOfAProjectIsItsFolderUnderTheWorkspace shows.
     */
    private String tree(String proid) throws Exception {
        return mvc.perform(post("/scfj/getTreeData").param("proid", proid))
                .andReturn().getResponse().getContentAsString();
    }

    private int folder(String proid, String name) throws Exception {
        // Fetching the tree first gives the project node's id to use as parentId, so no separate
        // setup is needed.
        int projectId = JsonPath.read(tree(proid), "$[0].id");
        String answer = mvc.perform(post("/scfj/addFileFolderByname").param("parentId", String.valueOf(projectId))
                .param("name", name)).andReturn().getResponse().getContentAsString();
        // "$.data" holds the new folder's id, or -1 when the parent is missing or the name is
        // blank.
        return JsonPath.read(answer, "$.data");
    }

    private int upload(int folderId, String name, byte[] bytes) throws Exception {
        // The multipart part is named "file" and has no original file name. The stored name comes
        // from the name parameter.
        String answer = mvc.perform(fileUpload("/scfj/upDate").file(new MockMultipartFile("file", bytes))
                .param("id", String.valueOf(folderId)).param("name", name))
                .andReturn().getResponse().getContentAsString();
        // "$.ids" is read as the new file node's id.
        return JsonPath.read(answer, "$.ids");
    }

    private static byte[] read(String url) throws Exception {
        // For a URL served over HTTP, a 404 surfaces from openStream as FileNotFoundException, and
        // removeDropsTheFolderWithItsFiles relies on that.
        try (InputStream in = new URL(url).openStream()) {
            return IOUtils.toByteArray(in);
        }
    }

    @Test
    public void uploadPageShowsProjectAndFileCentre() throws Exception {
        // The page must show both the proid and the file-centre URL configured in @BeforeClass.
        mvc.perform(get("/scfj").param("proid", "P-INDEX").param("userid", "u1"))
                .andExpect(view().name("scfj"))
                .andExpect(content().string(containsString("P-INDEX")))
                .andExpect(content().string(containsString(System.getProperty("fileCenter.url"))));
    }

    @Test
    public void fileUploadPageFormPostsToTheNode() throws Exception {
        // Besides the fixed upload address, the form must carry the node id 42 as a field value.
        mvc.perform(get("/scfj/scPage").param("id", "42"))
                .andExpect(view().name("scfj_wjsc"))
                .andExpect(content().string(containsString("http://127.0.0.1:8027/scfj/upDate")))
                .andExpect(content().string(containsString("value=\"42\"")));
    }

    @Test
    public void treeDataOfAProjectIsItsFolderUnderTheWorkspace() throws Exception {
        // Fetches the tree twice. The second answer must hold one project node, named after the
        // proid, of type 0, with the same id as the first, so repeated requests reuse the folder.
        String first = tree("P-TREE");
        mvc.perform(post("/scfj/getTreeData").param("proid", "P-TREE"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value("P-TREE"))
                .andExpect(jsonPath("$[0].type").value(0))
                .andExpect(jsonPath("$[0].id").value((Integer) JsonPath.read(first, "$[0].id")));
    }

    @Test
    public void newFolderStandsInTheTree() throws Exception {
        // The new folder is the project's first child. Its path is the workspace root, then the
        // proid, then the folder name.
        int id = folder("P-FOLDER", "身份证明");
        mvc.perform(post("/scfj/getTreeData").param("proid", "P-FOLDER"))
                .andExpect(jsonPath("$[0].children[0].id").value(id))
                .andExpect(jsonPath("$[0].children[0].name").value("身份证明"))
                .andExpect(jsonPath("$[0].children[0].path").value("/WORK_FLOW_STUFF/P-FOLDER/身份证明"));
    }

    @Test
    public void uploadedFileIsInTheTreeAndReadsBack() throws Exception {
        int folderId = folder("P-UPLOAD", "材料");
        int id = upload(folderId, "a.txt", "hello".getBytes("UTF-8"));
        String tree = tree("P-UPLOAD");
        // The file sits two levels below the project (project, then folder, then file), and its id
        // matches the one the upload returned.
        assertEquals(id, (int) JsonPath.read(tree, "$[0].children[0].children[0].id"));
        assertEquals(1, (int) JsonPath.read(tree, "$[0].children[0].children[0].type"));
        // Reading storeUrl back through the file centre must give exactly the uploaded bytes.
        assertArrayEquals("hello".getBytes("UTF-8"), read(JsonPath.read(tree, "$[0].children[0].children[0].storeUrl")));
    }

    @Test
    public void base64ImageIsStoredUnderItsNameOrADatedOne() throws Exception {
        int folderId = folder("P-BASE64", "照片");
        // A few bytes starting with the PNG signature rather than a whole image. They must come
        // back unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        mvc.perform(post("/scfj/upDateByBase64").param("id", String.valueOf(folderId)).param("name", "photo.png")
                .param("imgBase64", Base64.getEncoder().encodeToString(png)))
                .andExpect(jsonPath("$.code").value("200"));
        // The second upload has no name parameter, so a name is generated for it.
        mvc.perform(post("/scfj/upDateByBase64").param("id", String.valueOf(folderId))
                .param("imgBase64", Base64.getEncoder().encodeToString(png)));
        String tree = tree("P-BASE64");
        // A JsonPath filter always returns a list, even when only one child matches.
        List<String> urls = JsonPath.read(tree, "$[0].children[0].children[?(@.name=='photo.png')].storeUrl");
        assertArrayEquals(png, read(urls.get(0)));
        List<String> names = JsonPath.read(tree, "$[0].children[0].children[*].name");
        assertEquals(2, names.size());
        // The generated name is the folder's second child: 14 digits, which the test name calls
        // dated, then 18 lowercase hex characters, then .png.
        assertTrue(names.get(1), names.get(1).matches("\\d{14}[0-9a-f]{18}\\.png"));
    }

    @Test
    public void renameChangesTheNodesName() throws Exception {
        int id = upload(folder("P-RENAME", "材料"), "old.txt", new byte[]{1});
        // The rename answer echoes the new name, and the tree shows it afterwards.
        mvc.perform(post("/scfj/reName").param("id", String.valueOf(id)).param("name", "new.txt"))
                .andExpect(jsonPath("$.name").value("new.txt"));
        mvc.perform(post("/scfj/getTreeData").param("proid", "P-RENAME"))
                .andExpect(jsonPath("$[0].children[0].children[0].name").value("new.txt"));
    }

    @Test
    public void removeDropsTheFolderWithItsFiles() throws Exception {
        int folderId = folder("P-REMOVE", "材料");
        upload(folderId, "a.txt", new byte[]{1});
        String storeUrl = JsonPath.read(tree("P-REMOVE"), "$[0].children[0].children[0].storeUrl");
        // Removing the folder, not the file, must also drop the file inside it.
        mvc.perform(post("/scfj/remove").param("id", String.valueOf(folderId)))
                .andExpect(jsonPath("$.res").value(true));
        // The project node then has no children entry in the JSON at all.
        mvc.perform(post("/scfj/getTreeData").param("proid", "P-REMOVE"))
                .andExpect(jsonPath("$[0].children").doesNotExist());
        try {
            read(storeUrl);
            throw new AssertionError("file still readable");
        } catch (FileNotFoundException expected) {
            // 404 from the file centre
        }
    }

    @Test
    public void missingNodesAndBlankNamesAreReported() throws Exception {
        // Id 999999 is taken to be absent from the fresh store. Removing it must answer res false,
        // and adding a folder under it must answer data -1.
        mvc.perform(post("/scfj/remove").param("id", "999999"))
                .andExpect(jsonPath("$.res").value(false));
        mvc.perform(post("/scfj/addFileFolderByname").param("parentId", "999999").param("name", "x"))
                .andExpect(jsonPath("$.data").value(-1));
        // A whitespace-only name is refused with -1, even under parent 1.
        mvc.perform(post("/scfj/addFileFolderByname").param("parentId", "1").param("name", " "))
                .andExpect(jsonPath("$.data").value(-1));
        // PlatformUtil answers a missing node with null, both when looking it up and when
        // uploading into it.
        assertNull(platformUtil.getNode(999999));
        assertNull(platformUtil.uploadFile(new byte[]{1}, 999999, "a.txt"));
    }

    @Test
    public void renameOfAMissingNodeAnswersWithoutError() throws Exception {
        // Only the HTTP status is checked; the body of the answer is not examined.
        mvc.perform(post("/scfj/reName").param("id", "999999").param("name", "new.txt"))
                .andExpect(status().isOk());
    }
}
