/*
 * A standalone MockMvc routes GET /fail/{kind} to a controller that throws one exception per kind,
 * and ControllerExceptionHandler is registered as advice to turn each into a status and a JSON
 * body. MissingArgumentException becomes 400, EntityExistsException 409, and an AppException 500
 * carrying its own code or DEFAULT_CODE. Any other exception becomes 500 with UNKNOWN_ERROR_CODE.
 */
package cn.syvatec.realestate.common.core.support.spring;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.ex.EntityExistsException;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Errors become {"code", "msg"} envelopes with the HTTP status of their kind.
 */
class ControllerExceptionHandlerTest {

    /**
     * Standalone setup loads no application context, so the advice must be registered explicitly;
     * without it, exceptions would reach the test instead of becoming JSON.
     */
    private final MockMvc mockMvc = MockMvcBuilders.standaloneSetup(new FailingController())
            .setControllerAdvice(new ControllerExceptionHandler()).build();

    @Test
    void businessErrorsKeepTheirCodes() throws Exception {
        mockMvc.perform(get("/fail/missing")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.code").value(MissingArgumentException.CODE)).andExpect(jsonPath("$.msg").value("缺少参数"));
        mockMvc.perform(get("/fail/exists")).andExpect(status().isConflict())
                .andExpect(jsonPath("$.code").value(EntityExistsException.CODE));
        // An AppException built with code 2 keeps that code and its message in the body, rather
        // than falling back to DEFAULT_CODE as the "plain" case does.
        mockMvc.perform(get("/fail/app")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(2)).andExpect(jsonPath("$.msg").value("水印图片不存在"));
        mockMvc.perform(get("/fail/plain")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(AppException.DEFAULT_CODE));
    }

    @Test
    void unknownErrorsAreServerErrors() throws Exception {
        // "npe" matches no case, so the controller's default branch throws NullPointerException,
        // which the handler maps to the unknown-error code.
        mockMvc.perform(get("/fail/npe")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(ControllerExceptionHandler.UNKNOWN_ERROR_CODE));
    }

    @RestController
    static class FailingController {

        @GetMapping("/fail/{kind}")
        String fail(@PathVariable String kind) {
            // Each case throws, so fail never returns. Any unlisted kind reaches the default
            // NullPointerException branch.
            switch (kind) {
                case "missing":
                    throw new MissingArgumentException("缺少参数");
                case "exists":
                    throw new EntityExistsException("已存在");
                case "app":
                    throw new AppException(2, "水印图片不存在");
                case "plain":
                    throw new AppException("失败");
                default:
                    throw new NullPointerException();
            }
        }
    }
}
