/*
 * Drives the message-push web endpoints through MockMvc inside a full Spring Boot context. The
 * context's backend URL points at a BackendStub started on a free port. Each test first saves
 * messages through the save endpoint, then reads, updates, deletes or queries them. Where the read
 * endpoints check who is asking, the test first logs in through /web/stub/login to get a session
 * that carries a user code. Each test uses its own user codes, so messages saved by other tests
 * against the same backend do not enter its lookups or counts.
 */
package cn.com.qj.bff.controller.imsg;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.stub.BackendStub;

import com.jayway.jsonpath.JsonPath;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 消息推送接口测试，经后台服务替身
 */
@SpringBootTest
@AutoConfigureMockMvc
class ImsgPushmsgConTest {

    private static final String URL = "/web/imsg/imsgPushmsg/";

    @Autowired
    private MockMvc mockMvc;

    @DynamicPropertySource
    static void backend(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the system choose any free port. The real port is read back from the started
        // server and registered as bff.backend.url before the application context is built.
        String backendUrl = "http://localhost:" + BackendStub.start(0).getAddress().getPort() + "/";
        registry.add("bff.backend.url", () -> backendUrl);
    }

    /**
     * Each call makes a new request with no session, so getSession() on it yields a fresh session
     * holding only this user's login. Passing that session to later requests makes them run as
     * this user.
     */
    private MockHttpSession login(String userPcode) throws Exception {
        return (MockHttpSession) mockMvc.perform(get("/web/stub/login").param("userPcode", userPcode))
                .andReturn().getRequest().getSession();
    }

    private String save(String pushmsgSuserCode, String pushmsgAuserCode) throws Exception {
        // The save is sent with no session and must report success. The new pushmsgId is read from
        // dataObj in the reply and returned as text, so it can be passed back as a request
        // parameter.
        String reply = mockMvc.perform(post(URL + "saveImsgPushmsg.json")
                .param("pushmsgSuserCode", pushmsgSuserCode).param("pushmsgAuserCode", pushmsgAuserCode))
                .andExpect(jsonPath("$.sysRecode").value("success")).andReturn().getResponse().getContentAsString();
        return JsonPath.read(reply, "$.dataObj.pushmsgId").toString();
    }

    @Test
    void savedMessageIsGivenToSenderAndReceiver() throws Exception {
        // The sender and the receiver each read the same message. The save sent no tenant code,
        // yet the read is expected to show 00000000, the receiver code and a pushCount of 0.
        String pushmsgId = save("save-s", "save-a");
        for (String userPcode : new String[] {"save-s", "save-a"}) {
            mockMvc.perform(get(URL + "getImsgPushmsg.json").param("pushmsgId", pushmsgId).session(login(userPcode)))
                    .andExpect(jsonPath("$.tenantCode").value("00000000"))
                    .andExpect(jsonPath("$.pushmsgAuserCode").value("save-a"))
                    .andExpect(jsonPath("$.pushCount").value(0));
        }
    }

    @Test
    void updateChangesReceiver() throws Exception {
        String pushmsgId = save("update-s", "update-a");
        // The update sends only the id and a new receiver. Reading as the new receiver must still
        // show the original sender, so the update merges the sent fields rather than replacing the
        // record.
        mockMvc.perform(post(URL + "updateImsgPushmsg.json").param("pushmsgId", pushmsgId).param("pushmsgAuserCode", "update-b"))
                .andExpect(jsonPath("$.sysRecode").value("success"));
        mockMvc.perform(get(URL + "getImsgPushmsg.json").param("pushmsgId", pushmsgId).session(login("update-b")))
                .andExpect(jsonPath("$.pushmsgSuserCode").value("update-s"));
    }

    @Test
    void deleteRemovesMessage() throws Exception {
        String pushmsgId = save("delete-s", "delete-a");
        mockMvc.perform(post(URL + "deleteImsgPushmsg.json").param("pushmsgId", pushmsgId))
                .andExpect(jsonPath("$.sysRecode").value("success"));
        // After the delete, the former receiver's read gives an empty body rather than an error
        // reply.
        mockMvc.perform(get(URL + "getImsgPushmsg.json").param("pushmsgId", pushmsgId).session(login("delete-a")))
                .andExpect(content().string(""));
    }

    @Test
    void queryGivesReceivedMessagesAndMarksThemPushed() throws Exception {
        // Two messages go to query-a and one goes from query-a to query-s, so query-a's received
        // list should hold 2.
        save("query-s", "query-a");
        save("query-s", "query-a");
        save("query-a", "query-s");
        MockHttpSession session = login("query-a");
        // Two unread queries in a row both return 2, so asking with getUnreadNum does not by
        // itself change the messages.
        mockMvc.perform(get(URL + "queryImsgPushmsgPage.json").param("getUnreadNum", "1").session(session))
                .andExpect(jsonPath("$.list.length()").value(2));
        mockMvc.perform(get(URL + "queryImsgPushmsgPage.json").param("getUnreadNum", "1").session(session))
                .andExpect(jsonPath("$.list.length()").value(2));
        // A query without getUnreadNum still lists both messages. After it, the unread query
        // returns 0, so this plain query is what marks them pushed.
        mockMvc.perform(get(URL + "queryImsgPushmsgPage.json").session(session))
                .andExpect(jsonPath("$.list.length()").value(2));
        mockMvc.perform(get(URL + "queryImsgPushmsgPage.json").param("getUnreadNum", "1").session(session))
                .andExpect(jsonPath("$.list.length()").value(0));
    }

    @Test
    void stateChangeIsRefusedForWrongOldState() throws Exception {
        String pushmsgId = save("state-s", "state-a");
        // A saved message starts at dataState 0, so this change from 0 to 1 is accepted.
        mockMvc.perform(post(URL + "updateImsgPushmsgState.json").param("pushmsgId", pushmsgId)
                .param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.sysRecode").value("success"));
        // The record is now at 1, so a change that claims old state 0 must be refused. The read
        // that follows confirms the state stayed at 1.
        mockMvc.perform(post(URL + "updateImsgPushmsgState.json").param("pushmsgId", pushmsgId)
                .param("dataState", "2").param("oldDataState", "0"))
                .andExpect(jsonPath("$.sysRecode").value("error"));
        mockMvc.perform(get(URL + "getImsgPushmsg.json").param("pushmsgId", pushmsgId).session(login("state-s")))
                .andExpect(jsonPath("$.dataState").value(1));
    }

    @Test
    void missingIdIsAnError() throws Exception {
        // Without a pushmsgId, the delete and state-change endpoints reply with an error code,
        // while the read below gives an empty body.
        for (String endpoint : new String[] {"deleteImsgPushmsg.json", "updateImsgPushmsgState.json"}) {
            mockMvc.perform(post(URL + endpoint)).andExpect(jsonPath("$.sysRecode").value("error"));
        }
        mockMvc.perform(get(URL + "getImsgPushmsg.json").session(login("missing-a"))).andExpect(content().string(""));
    }

    @Test
    void othersAndNobodyGetNothing() throws Exception {
        String pushmsgId = save("other-s", "other-a");
        // A logged-in user who is neither sender nor receiver gets an empty body. With no session
        // at all, both the read and the query give an empty body.
        mockMvc.perform(get(URL + "getImsgPushmsg.json").param("pushmsgId", pushmsgId).session(login("other-x")))
                .andExpect(content().string(""));
        mockMvc.perform(get(URL + "getImsgPushmsg.json").param("pushmsgId", pushmsgId)).andExpect(content().string(""));
        mockMvc.perform(get(URL + "queryImsgPushmsgPage.json")).andExpect(content().string(""));
    }
}
